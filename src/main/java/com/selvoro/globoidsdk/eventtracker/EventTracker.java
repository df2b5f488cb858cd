package com.selvoro.globoidsdk.eventtracker;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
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

    private static String sHorizonURL;

    private EventTracker() {
    }

    public static void setHorizonURL(String horizonURL) {
        sHorizonURL = horizonURL;
    }

    public static void start() {
        Log.i(TAG, "events go to " + sHorizonURL);
    }

    /**
     * A screen view of the sign-in SDK: source is the screen's owner (a name or an Activity), label
     * what happened there; detail may be null.
     */
    public static void screenview(String appId, Object source, String screen, String label, Map<String, String> detail) {
        Map<String, String> all = new HashMap<>();
        if (detail != null) {
            all.putAll(detail);
        }
        all.put("source", String.valueOf(source));
        all.put("label", label);
        register(Operation.SCREENVIEW, appId, screen, all);
    }

    public static void register(Operation operation, String appId, String screen) {
        register(operation, appId, screen, Collections.<String, String>emptyMap());
    }

    public static void register(Operation operation, String appId, String screen, Map<String, String> detail) {
        Log.i(TAG, operation.name().toLowerCase() + " " + appId + " " + screen + " " + detail);
    }
}
