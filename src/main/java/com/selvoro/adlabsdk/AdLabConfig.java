/*
 * Base for SDK components that need a Context; it keeps the application context, never the one
 * passed in.
 */
package com.selvoro.adlabsdk;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AdLabConfig {
    public final Context context;

    public AdLabConfig(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    public Context getContext() {
        return context;
    }

}
