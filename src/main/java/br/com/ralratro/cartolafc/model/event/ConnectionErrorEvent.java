/*
 * Error event built from a message and, optionally, an error type, both stored through setters it
 * inherits from MainErrorEvent.
 */
package br.com.ralratro.cartolafc.model.event;

public class ConnectionErrorEvent extends MainErrorEvent {

    public ConnectionErrorEvent(final String message) {
        setMessage(message);
    }

    public ConnectionErrorEvent(final String message, final int type) {
        setMessage(message);
        setErrorType(type);
    }
}
