// Stand-in for Airship's Analytics (Airship is not served): its server is not rebuilt, so events and
// screens are written to the log.
package com.urbanairship.analytics;

import android.util.Log;

public class Analytics {

    public void addEvent(CustomEvent event) {
        Log.d("Airship", "event " + event.getEventName());
    }

    public void trackScreen(String screen) {
        Log.d("Airship", "screen " + screen);
    }
}
