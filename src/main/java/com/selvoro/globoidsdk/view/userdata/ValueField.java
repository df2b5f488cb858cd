/*
 * Contract for a user-data input view that yields a typed value, reports whether it is valid and
 * shows validation feedback.
 */
package com.selvoro.globoidsdk.view.userdata;

public interface ValueField<T> {
    T getValue();

    boolean isValid();

    void validate();
}
