/*
 * Stores only a message, through the inherited setter; there is no error-type constructor.
 */
package br.com.ralratro.cartolafc.model.event;

public class HttpConflictEvent extends MainErrorEvent {
    public HttpConflictEvent(String message) {
        super.setMessage(message);
    }
}
