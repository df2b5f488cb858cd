package com.selvoro.globoidsdk.exception;

import com.selvoro.globoidsdk.model.ErrorType;

/**
 * The sign-in server refused a sign-up form; the message is the server's text for the user.
 */
public class ObdeRixAuthResponseFormException extends ObdeRixException {
    public ObdeRixAuthResponseFormException(String message) {
        super(message, ErrorType.ERROR_TYPE_BADREQUEST);
    }
}
