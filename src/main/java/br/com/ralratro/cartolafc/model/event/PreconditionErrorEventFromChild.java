/*
 * Same as PreconditionErrorEvent: the message goes to the inherited setMessage.
 */
package br.com.ralratro.cartolafc.model.event;

public class PreconditionErrorEventFromChild extends MainErrorEvent {

    public PreconditionErrorEventFromChild(String message) {
        setMessage(message);
    }
}
