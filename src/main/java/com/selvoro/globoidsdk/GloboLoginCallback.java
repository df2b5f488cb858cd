package com.selvoro.globoidsdk;

import com.selvoro.globoidsdk.model.GloboUser;

/**
 * The result of a sign-in or sign-up screen: the signed-in user, a failure, or a cancel.
 */
public interface GloboLoginCallback {
    void onCompleted(GloboUser globoUser);

    void onFailure(Exception exception);

    void onCancel();
}
