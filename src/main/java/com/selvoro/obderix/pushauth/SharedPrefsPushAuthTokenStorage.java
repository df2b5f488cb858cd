/*
 * Stores, reads and removes the push authentication token as a single string entry in private
 * preferences; writes use apply, so they are saved in the background.
 */
package com.selvoro.obderix.pushauth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push authentication token in the app's shared preferences.
 */
class SharedPrefsPushAuthTokenStorage implements PushAuthTokenStorage {
    private static final String KEY = "push_auth_token";

    private SharedPreferences preferences(Context context) {
        // Using the application context and PushAuthToken's class name gives every caller the same
        // preferences file, whatever Context it passes.
        return context.getApplicationContext().getSharedPreferences(PushAuthToken.class.getName(), Context.MODE_PRIVATE);
    }

    @Override
    public String getAuthToken(Context context) {
        // Returns null when no token was stored or it has been reset.
        return preferences(context).getString(KEY, null);
    }

    @Override
    public void setAuthToken(Context context, String authToken) {
        preferences(context).edit().putString(KEY, authToken).apply();
    }

    @Override
    public void resetAuthToken(Context context) {
        preferences(context).edit().remove(KEY).apply();
    }
}
