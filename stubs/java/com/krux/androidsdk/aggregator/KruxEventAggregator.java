package com.krux.androidsdk.aggregator;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Krux data-management SDK (no registry serves it): logs the events and page
 * views it is given; nothing leaves the device.
 */
public final class KruxEventAggregator {

    private static final String TAG = "KruxEventAggregator";

    private KruxEventAggregator() {
    }

    public static void fireEvent(String eventUid, Bundle attributes) {
        Log.i(TAG, "event " + eventUid + " " + attributes);
    }

    public static void trackPageView(String pageInfo, Bundle pageAttributes, Bundle userAttributes) {
        Log.i(TAG, "page view " + pageInfo + " " + pageAttributes + " " + userAttributes);
    }
}
