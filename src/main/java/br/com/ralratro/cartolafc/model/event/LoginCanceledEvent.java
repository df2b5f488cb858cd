/*
 * Marker event with no state; only its type carries meaning.
 */
package br.com.ralratro.cartolafc.model.event;

public class LoginCanceledEvent { }
