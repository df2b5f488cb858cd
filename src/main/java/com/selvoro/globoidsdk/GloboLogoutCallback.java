package com.selvoro.globoidsdk;

/**
 * The result of signing out: done, or why it failed.
 */
public interface GloboLogoutCallback {
    void onLoggedOut();

    void onFailure(Exception exception);
}
