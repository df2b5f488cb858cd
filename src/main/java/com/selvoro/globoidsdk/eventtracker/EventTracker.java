package com.selvoro.globoidsdk.eventtracker;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * Registers the app's page and screen views with the sign-in SDK's event log.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";

    public enum Operation {
        PAGEVIEW,
        SCREENVIEW
    }

    private EventTracker() {
    }

    public static void register(Operation operation, String appId, String screen) {
        register(operation, appId, screen, Collections.<String, String>emptyMap());
    }

    public static void register(Operation operation, String appId, String screen, Map<String, String> detail) {
        Log.i(TAG, operation.name().toLowerCase() + " " + appId + " " + screen + " " + detail);
    }
}
