package com.selvoro.globoidsdk.model;

/**
 * The outcome of a sign-in: the user, whether the user may use the service, and whether the
 * account still waits for activation.
 */
public class AuthResult {
    private final GloboUser globoUser;
    private final boolean authorized;
    private final boolean pendingActivation;

    public AuthResult(GloboUser globoUser, boolean authorized, boolean pendingActivation) {
        this.globoUser = globoUser;
        this.authorized = authorized;
        this.pendingActivation = pendingActivation;
    }

    public GloboUser getGloboUser() {
        return globoUser;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean isPendingActivation() {
        return pendingActivation;
    }
}
