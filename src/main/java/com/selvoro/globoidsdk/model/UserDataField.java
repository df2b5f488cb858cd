package com.selvoro.globoidsdk.model;

import java.io.Serializable;

/**
 * Represents a user data field to be enhanced and whether it is required
 */
public class UserDataField implements Serializable {
    private final UserData userData;
    /**
     * Boxed and stored as given. isRequired returns null if constructed with null, and unboxing
     * that throws.
     */
    private final Boolean required;

    public UserDataField(final UserData userData, final Boolean required) {
        this.userData = userData;
        this.required = required;
    }

    public UserData getUserData() {
        return userData;
    }

    public Boolean isRequired() {
        return required;
    }
}
