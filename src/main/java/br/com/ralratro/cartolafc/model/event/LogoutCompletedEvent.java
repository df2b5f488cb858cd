/*
 * Empty marker event; its class is the whole message.
 */
package br.com.ralratro.cartolafc.model.event;

public class LogoutCompletedEvent { }
