package br.com.ralratro.cartolafc.model.entities;

import com.selvoro.globoidsdk.model.ErrorType;

/**
 * A sign-in error as the screens show it: the identity SDK's error type and the message for it.
 */
public class CustomErrorType {
    private ErrorType errorType;
    private String message;

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
