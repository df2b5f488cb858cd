package com.selvoro.globoidsdk;

import com.selvoro.globoidsdk.exception.ObdeRixException;

/**
 * Whether the signed-in user's account still waits for activation, or why the check failed.
 */
public interface UserPendingStatusCallback {
    void onCompleted(Boolean isPending);

    void onFailure(ObdeRixException exception);
}
