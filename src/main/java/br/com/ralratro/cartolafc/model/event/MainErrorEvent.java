package br.com.ralratro.cartolafc.model.event;

import org.androidannotations.annotations.EBean;

/**
 * Base of the error events posted on the bus: a message and the HTTP status (or error code) behind it.
 */
@EBean
public class MainErrorEvent {
    private String message;
    private int errorType;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
