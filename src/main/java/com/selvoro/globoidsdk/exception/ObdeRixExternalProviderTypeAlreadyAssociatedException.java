package com.selvoro.globoidsdk.exception;

import com.selvoro.globoidsdk.model.ErrorType;

/**
 * Sign-in through an external provider refused because the e-mail already has an account.
 */
public class ObdeRixExternalProviderTypeAlreadyAssociatedException extends ObdeRixException {

    private final String email;

    public ObdeRixExternalProviderTypeAlreadyAssociatedException(String message, String email) {
        super(message, ErrorType.ERROR_TYPE_SERVICEAUTH);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
