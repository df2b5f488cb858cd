package com.selvoro.globoidsdk.util;

/**
 * What the e-mail check found: 404 no user, 200 a registered user, 403 an e-mail that may not
 * register.
 */
public enum EmailValidationResponse {
    USER_NOT_FOUND, REGISTERED_USER, FORBIDDEN_EMAIL
}
