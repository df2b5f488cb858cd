/*
 * Watches a login's AuthResult and, when it is authorized, passes the username and password it was
 * built with to SmartLockRemoteCredentials.save.
 */
package com.selvoro.globoidsdk.service;

import com.selvoro.globoidsdk.model.AuthResult;

import rx.Subscriber;

/**
 * Keeps the e-mail and password in Smart Lock once they led to an authorized login.
 */
public class RemoteCredentialsSubscriber extends Subscriber<AuthResult> {
    private final SmartLockRemoteCredentials remoteCredentials;
    private final String username;
    private final String password;

    public RemoteCredentialsSubscriber(SmartLockRemoteCredentials remoteCredentials, String username, String password) {
        this.remoteCredentials = remoteCredentials;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(AuthResult result) {
        // A login that succeeds but is not authorized for the service saves nothing, and errors
        // and completion trigger nothing.
        if (result.isAuthorized()) {
            remoteCredentials.save(username, password);
        }
    }
}
