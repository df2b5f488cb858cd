package br.com.ralratro.cartolafc.model.event;

/**
 * A 401 from the API: the error type is the status and the message the server's error text.
 */
public class UnauthorizedErrorEvent extends MainErrorEvent {

    public UnauthorizedErrorEvent(int errorType, String message) {
        setErrorType(errorType);
        setMessage(message);
    }
}
