/*
 * Resolves the logged Globo user from AccountManager accounts of type com.selvoro.obderix, and
 * adds or removes that account. The selected account name is mirrored through
 * SharedObdeRixInfoService under SELECTED_ACCOUNT_KEY. Lookup first takes the first account of
 * that type, and if that gives no user it asks the shared service for the stored name and tries
 * again. A user is read by confirming credentials on the account and deserializing a string from
 * the result bundle. Add and remove both go through addAccount, with a bundle flag marking
 * removal, and both block on the future's result.
 */
package com.selvoro.globoidsdk.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.selvoro.globoidsdk.account.GloboUserSerializer;
import com.selvoro.globoidsdk.model.GloboUser;

import java.io.IOException;

/**
 * Reads and writes Globo ID accounts through AccountManager. The selected account name is mirrored
 * through SharedObdeRixInfoService.
 */
public class AccountManagerRepository {
    private static final String TAG = "AccountManagerRepo";

    /**
     * Receives the resolved user, or null when none could be found.
     */
    public interface OnGloboUserCallback {
        void onComplete(GloboUser globoUser);
    }

    /**
     * Gets the logged GloboUser, falling back to the shared account name, and returns it to callback
     *
     * @param context  to be used
     * @param callback to be called when user is found
     */
    public void getGloboUserByName(final Context context, final OnGloboUserCallback callback) throws OperationCanceledException {
        // Throws IllegalArgumentException on a null context before any lookup; a null name here
        // makes the next call return null.
        final String accountName = getLoggedAccountName(context);
        // This synchronous call can throw OperationCanceledException out of the method, and in
        // that case the callback is not invoked.
        GloboUser user = getGloboUserByName(context, accountName);
        if (user != null) {
            // Writes the name that worked to local and remote shared storage, so a later fallback
            // finds it.
            SharedObdeRixInfoService.set(context, SELECTED_ACCOUNT_KEY, accountName);
            callback.onComplete(user);
        } else {
            // Fallback to the shared name. The callback may run on the caller's thread or on the
            // shared service's handler thread, and with several remote services it can fire once
            // per service.
            SharedObdeRixInfoService.get(context, SELECTED_ACCOUNT_KEY, new SharedObdeRixInfoService.OnValueFoundCallback() {
                @Override
                public void onResult(String result) {
                    GloboUser user = null;
                    try {
                        user = getGloboUserByName(context, result);
                    } catch (OperationCanceledException e) {
                        // A failed confirmation is only printed; the callback still receives null
                        // below.
                        e.printStackTrace();
                    }
                    callback.onComplete(user);
                }

                @Override
                public void onError(Exception exception) {
                    Log.w(TAG, exception.getMessage());
                    callback.onComplete(null);
                }
            });
        }
    }

    /**
     * Returns the name of the first account of the type in the order AccountManager lists them, or
     * null when there is none.
     */
    private String getLoggedAccountName(final Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null");
        }

        AccountManager accountManager = AccountManager.get(context.getApplicationContext());
        Account[] accounts = accountManager.getAccountsByType("com.selvoro.obderix");
        if (accounts.length > 0) {
            return accounts[0].name;
        }

        return null;
    }

    /**
     * Returns null for a null or empty name or a null future. IOException and
     * AuthenticatorException from getResult are rethrown wrapped in OperationCanceledException,
     * which getResult can also throw directly.
     */
    private GloboUser getGloboUserByName(final Context context, final String accountName) throws OperationCanceledException {
        if (TextUtils.isEmpty(accountName)) {
            return null;
        }

        AccountManager accountManager = AccountManager.get(context);
        Account account = new Account(accountName, "com.selvoro.obderix");
        // getResult below blocks until the authenticator answers, so this path belongs off the
        // main thread.
        AccountManagerFuture<Bundle> future = accountManager.confirmCredentials(account, null, null, null, null);

        if (future == null) {
            return null;
        }

        Bundle bundle = null;
        try {
            bundle = future.getResult();
        } catch (IOException | AuthenticatorException e) {
            throw new OperationCanceledException(e);
        }

        // The account_auth_token entry of the result is turned back into a GloboUser.
        return GloboUserSerializer.deserialize(bundle.getString("account_auth_token"));
    }

    /**
     * Removes account from AccountManager using the intent that asks for deletion
     *
     * @param activity that's calling the removal
     */
    void removeGloboUser(Activity activity) throws OperationCanceledException {
        AccountManager accountManager = AccountManager.get(activity);
        Bundle bundle = new Bundle();
        // The account_delete flag turns this addAccount call into a removal request. The account
        // type string is passed both as account type and as token type.
        bundle.putBoolean("account_delete", true);

        try {
            accountManager.addAccount(
                    "com.selvoro.obderix",
                    "com.selvoro.obderix",
                    null,
                    bundle,
                    activity,
                    null,
                    null
            ).getResult();
        } catch (IOException | AuthenticatorException e) {
            throw new OperationCanceledException(e);
        }

        // Clears the shared selected name only after the removal returned without an exception.
        SharedObdeRixInfoService.set(activity, SELECTED_ACCOUNT_KEY, null);
    }

    /**
     * Adds user to AccountManager's Globo ID account type
     *
     * @param activity used to add the account
     * @param user     to be inserted
     */
    void addGloboUser(Activity activity, GloboUser user) throws OperationCanceledException {
        // A null user fails fast with the same exception type used for authenticator failures.
        if (user == null) {
            throw new OperationCanceledException("User can not be null");
        }

        AccountManager accountManager = AccountManager.get(activity);
        Bundle bundle = new Bundle();
        // The whole user is serialized into the options bundle handed to the authenticator.
        bundle.putString("account_serialized_user", GloboUserSerializer.serialize(user));

        AccountManagerFuture<Bundle> future = accountManager.addAccount(
                "com.selvoro.obderix",
                "com.selvoro.obderix",
                null,
                bundle,
                activity,
                null,
                null
        );

        try {
            future.getResult();
        } catch (IOException | AuthenticatorException e) {
            throw new OperationCanceledException(e);
        }

        // Records the user's name as the selected account, locally and in each remote service.
        SharedObdeRixInfoService.set(activity, SELECTED_ACCOUNT_KEY, user.getName());
    }

    /**
     * Key under which the selected account name is stored; package-visible.
     */
    static final String SELECTED_ACCOUNT_KEY = "account_name";
}
