package com.selvoro.globovendassdk.callback;

import com.selvoro.globovendassdk.domain.model.AuthenticatedUser;

/**
 * Authenticate user callback.
 */
public interface AuthenticateUserCallback {

    /**
     * Executed when user is authenticated.
     *
     * @param authenticatedUser authenticated user
     */
    void onUserAuthenticated(AuthenticatedUser authenticatedUser);

}
