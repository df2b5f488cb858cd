package com.selvoro.globoidsdk;

/**
 * The result of saving a user attribute: saved, or why it failed.
 */
public interface GloboSaveUserAttributeCallback {
    void onSaved();

    void onFailure(Exception exception);
}
