/*
 * Stores the given message through MainErrorEvent's setMessage during construction.
 */
package br.com.ralratro.cartolafc.model.event;

public class PreconditionErrorEvent extends MainErrorEvent {

    public PreconditionErrorEvent(String message) {
        setMessage(message);
    }
}
