/*
 * MainErrorEvent subclass filled through the inherited setters; the one-argument form leaves the
 * error type at its default.
 */
package br.com.ralratro.cartolafc.model.event;

public class UnauthorizedErrorEventFromChild extends MainErrorEvent {

    public UnauthorizedErrorEventFromChild(int errorType, String message){
        setErrorType(errorType);
        setMessage(message);
    }

    public UnauthorizedErrorEventFromChild(String message) {
        setMessage(message);
    }
}
