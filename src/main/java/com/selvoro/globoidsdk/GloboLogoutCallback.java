package com.selvoro.globoidsdk;

import com.selvoro.globoidsdk.exception.ObdeRixException;

/**
 * The result of signing out: done, or why it failed.
 */
public interface GloboLogoutCallback {
    void onLoggedOut();

    void onFailure(ObdeRixException exception);
}
