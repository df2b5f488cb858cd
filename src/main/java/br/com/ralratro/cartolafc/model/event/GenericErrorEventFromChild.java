/*
 * Same construction as GenericErrorEvent, storing message and optional error type in
 * MainErrorEvent, but a distinct class so receivers can separate them.
 */
package br.com.ralratro.cartolafc.model.event;

public class GenericErrorEventFromChild extends MainErrorEvent {
    public GenericErrorEventFromChild(String message) {
        super.setMessage(message);
    }

    public GenericErrorEventFromChild(String message, int errorType) {
        super.setMessage(message);
        super.setErrorType(errorType);
    }
}
