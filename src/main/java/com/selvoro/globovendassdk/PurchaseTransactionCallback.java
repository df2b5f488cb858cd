package com.selvoro.globovendassdk;

import com.selvoro.globovendassdk.callback.AuthenticateUserCallback;
import com.selvoro.globovendassdk.callback.TransactionCallback;
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser;

/**
 * Payment request callback.
 */
public interface PurchaseTransactionCallback extends TransactionCallback {

    /**
     * @return authenticated user
     */
    AuthenticatedUser authenticatedUserRequest();

    /**
     * Executed when the user is not authenticated.
     *
     * @param authenticateUserCallback authenticate user callbacks
     */
    void userNotAuthenticated(AuthenticateUserCallback authenticateUserCallback);

    /**
     * Executed when there is a transaction already linked with the email.
     *
     * @param email user email
     */
    void transactionEmailAlreadyExist(String email);

}
