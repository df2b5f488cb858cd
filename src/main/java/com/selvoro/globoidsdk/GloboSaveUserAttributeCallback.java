package com.selvoro.globoidsdk;

/**
 * Why saving a user attribute failed.
 */
public interface GloboSaveUserAttributeCallback {
    void onFailure(Exception exception);
}
