/*
 * Empty marker event; receivers react to its type alone.
 */
package br.com.ralratro.cartolafc.model.event;

public class LoginCompletedEvent { }
