/*
 * HTTP error event storing a message and, optionally, an int error type through the inherited
 * MainErrorEvent setters.
 */
package br.com.ralratro.cartolafc.model.event;

public class HttpErrorEvent extends MainErrorEvent {
    public HttpErrorEvent(String message) {
        super.setMessage(message);
    }

    public HttpErrorEvent(String message, int errorType) {
        super.setMessage(message);
        super.setErrorType(errorType);
    }
}
