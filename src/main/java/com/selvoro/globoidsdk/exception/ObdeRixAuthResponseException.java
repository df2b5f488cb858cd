package com.selvoro.globoidsdk.exception;

import com.selvoro.globoidsdk.model.ErrorType;

/**
 * The sign-in server refused a login; the message is the server's text for the user.
 */
public class ObdeRixAuthResponseException extends ObdeRixException {
    public ObdeRixAuthResponseException(String message) {
        super(message, ErrorType.ERROR_TYPE_BADREQUEST);
    }
}
