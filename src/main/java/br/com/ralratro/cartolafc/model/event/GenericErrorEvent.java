/*
 * Error event whose message, and optionally an int error type, are stored via the setters
 * inherited from MainErrorEvent.
 */
package br.com.ralratro.cartolafc.model.event;

public class GenericErrorEvent extends MainErrorEvent {
    /**
     * Sets only the message; the error type is left as the superclass holds it by default.
     */
    public GenericErrorEvent(String message) {
        super.setMessage(message);
    }

    public GenericErrorEvent(String message, int errorType) {
        super.setMessage(message);
        super.setErrorType(errorType);
    }
}
