/*
 * Mirrors ConnectionErrorEvent's two constructors, a message plus an optional error type stored
 * through inherited setters, under a distinct class.
 */
package br.com.ralratro.cartolafc.model.event;

public class ConnectionErrorEventFromChild extends MainErrorEvent {

    public ConnectionErrorEventFromChild(final String message) {
        setMessage(message);
    }

    public ConnectionErrorEventFromChild(final String message, final int type) {
        setMessage(message);
        setErrorType(type);
    }
}
