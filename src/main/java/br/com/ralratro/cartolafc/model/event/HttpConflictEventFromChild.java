/*
 * Stores a message through MainErrorEvent, with nothing else recorded.
 */
package br.com.ralratro.cartolafc.model.event;

public class HttpConflictEventFromChild extends MainErrorEvent {
    public HttpConflictEventFromChild(String message) {
        super.setMessage(message);
    }
}
