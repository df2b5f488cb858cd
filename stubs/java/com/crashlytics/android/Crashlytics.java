package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics (no registry serves it): logs each caught exception it is handed;
 * nothing leaves the device.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "caught", throwable);
    }
}
