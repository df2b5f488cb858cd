package com.selvoro.globoidsdk.service;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.selvoro.globoidsdk.model.GloboUser;

/**
 * Package-private contract for keeping the signed-in user. Removing and saving take an Activity,
 * while reads take any Context.
 */
interface AccountRepository {

    /**
     * Method to fetch the stored GloboUser.
     *
     * @return a GloboUser instance if it was stored before, null otherwise
     * @throws OperationCanceledException if the operation is canceled.
     *                                    If an exception is thrown then it should be assumed that there is no
     *                                    logged user.
     */
    GloboUser getGloboUser(Context context) throws OperationCanceledException;

    /**
     * Method to remove the stored GloboUser.
     *
     * @throws OperationCanceledException if the operation is canceled.
     */
    void removeGloboUser(Activity context) throws OperationCanceledException;

    /**
     * Method to save a GloboUser.
     *
     * @throws OperationCanceledException if the operation is canceled.
     */
    void addGloboUser(@NonNull Activity context, GloboUser user) throws OperationCanceledException;

    /**
     * Method to verify if a GloboUser exists.
     *
     * @return true if a GloboUser exists, false otherwise
     */
    boolean isLogged(Context context);

}
