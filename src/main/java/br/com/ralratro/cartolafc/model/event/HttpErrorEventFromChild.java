/*
 * HTTP error event that adds an isFromHome flag to the message and error type kept by
 * MainErrorEvent.
 */
package br.com.ralratro.cartolafc.model.event;

public class HttpErrorEventFromChild extends MainErrorEvent {
    /**
     * Stays false unless the three-argument constructor is used, because the other two
     * constructors never assign it.
     */
    private boolean isFromHome;

    public HttpErrorEventFromChild(String message) {
        super.setMessage(message);
    }

    public HttpErrorEventFromChild(String message, int errorType, boolean isFromHome) {
        super.setMessage(message);
        super.setErrorType(errorType);
        this.isFromHome = isFromHome;
    }

    public HttpErrorEventFromChild(String message, int errorType) {
        super.setMessage(message);
        super.setErrorType(errorType);
    }

    public boolean isFromHome() {
        return isFromHome;
    }
}
