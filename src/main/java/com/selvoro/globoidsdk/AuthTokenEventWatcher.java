/*
 * Implements PushAuthToken's EventWatcher as log lines. The request and receive events include the
 * attempt counter, reuse is logged without one, and only a failure is logged through Logger.error.
 */
package com.selvoro.globoidsdk;

import com.selvoro.globoidsdk.util.Logger;
import com.selvoro.obderix.pushauth.PushAuthToken;

/**
 * Writes each step of the push auth token request to the SDK's log.
 */
class AuthTokenEventWatcher implements PushAuthToken.EventWatcher {
    @Override
    public void onRequestNewAuthToken(int attempt, int maxAttemptsToReceiveToken) {
        // For example, attempt 2 with a maximum of 5 logs "Requesting auth token, attempt 2 of 5".
        Logger.log(AuthTokenEventWatcher.class, "Requesting auth token, attempt " + attempt + " of " + maxAttemptsToReceiveToken);
    }

    @Override
    public void onReceivedNew(int attempt, int maxAttemptsToReceiveToken) {
        Logger.log(AuthTokenEventWatcher.class, "Received auth token at attempt " + attempt + " of " + maxAttemptsToReceiveToken);
    }

    @Override
    public void onReuseAuthToken() {
        Logger.log(AuthTokenEventWatcher.class, "Reusing auth token");
    }

    @Override
    public void onFailure() {
        Logger.error(AuthTokenEventWatcher.class, "Auth token request failed");
    }
}
