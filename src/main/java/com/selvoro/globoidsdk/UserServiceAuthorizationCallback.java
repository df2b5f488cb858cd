package com.selvoro.globoidsdk;

import com.selvoro.globoidsdk.exception.ObdeRixException;

/**
 * Whether the signed-in user may use a service, or why the check failed.
 */
public interface UserServiceAuthorizationCallback {
    void onAuthorized();

    void onNotAuthorized();

    void onFailure(ObdeRixException exception);
}
