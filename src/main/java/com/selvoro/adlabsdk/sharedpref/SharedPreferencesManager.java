package com.selvoro.adlabsdk.sharedpref;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selvoro.adlabsdk.AdLabConfig;

/**
 * Base of the SDK's preference holders: each keeps one SharedPreferences file and caches its values
 * in fields that load fills.
 */
public abstract class SharedPreferencesManager extends AdLabConfig {

    public SharedPreferencesManager(@NonNull Context context) {
        super(context);
    }

    public abstract void load();

    /** Reloads the cached fields from the file. */
    public void init() {
        load();
    }

    public void saveKeySharedPrefString(@NonNull String fileName, @NonNull String key, String value) {
        getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void saveKeySharedPrefBoolean(@NonNull String fileName, @NonNull String key, boolean value) {
        getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public void clearSharedPreferences(@NonNull String fileName) {
        getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
