/*
 * Stores one serialized GloboUser under a single key in a private SharedPreferences file named
 * after the AccountService class. Reads, removes and writes all go through the application
 * context, so every caller shares that same file. isLogged is built on getGloboUser and depends on
 * the deserializer returning null when nothing usable is stored.
 */
package com.selvoro.globoidsdk.service;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.selvoro.globoidsdk.account.GloboUserSerializer;
import com.selvoro.globoidsdk.model.GloboUser;

class SharedPreferencesRepository implements AccountRepository {

    private static final String GLOBOUSER_STORE = "globouser-store";

    @Override
    public GloboUser getGloboUser(Context context) throws OperationCanceledException {

        // The application context is used so that Activity and non-Activity callers reach the same
        // preferences file.
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(AccountService.class.getName(), Context.MODE_PRIVATE);
        // When nothing was saved, the empty default is passed to the deserializer, and its result
        // is returned unchanged.
        String userJSON = prefs.getString(GLOBOUSER_STORE, "");
        return GloboUserSerializer.deserialize(userJSON);
    }

    @Override
    public void removeGloboUser(Activity context) throws OperationCanceledException {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(AccountService.class.getName(), Context.MODE_PRIVATE);

        // apply() writes in the background, so a read made right after this may still be served
        // from the in-memory copy.
        prefs.edit().remove(GLOBOUSER_STORE).apply();
    }

    @Override
    public void addGloboUser(@NonNull Activity context, GloboUser user) throws OperationCanceledException {

        // A null user is rejected up front, so that no serialized null is ever written under the
        // key.
        if (user == null) {
            throw new OperationCanceledException("User can not be null");
        }

        String userString = GloboUserSerializer.serialize(user);
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(AccountService.class.getName(), Context.MODE_PRIVATE);

        prefs.edit().putString(GLOBOUSER_STORE, userString).apply();
    }

    @Override
    public boolean isLogged(Context context) {
        try {
            return getGloboUser(context) != null;
        } catch (OperationCanceledException e) {
            // A cancelled read is logged and treated as logged out.
            e.printStackTrace();
        }
        return false;
    }

}
