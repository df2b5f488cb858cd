package notification.airship;

import android.util.Log;

import com.selvoro.cartolafc.notification.analitycs.UAirshipLabel;
import com.selvoro.cartolafc.notification.analitycs.UAirshipScreen;
import com.urbanairship.UAirship;

import org.jetbrains.annotations.NotNull;

import pk.b_2;
import pk.g_2;

public final class UAirshipTracker implements AirshipTracker {

    /**
     * The only instance callers need; the class keeps no state of its own.
     */
    @NotNull
    public static final UAirshipTracker instance = new UAirshipTracker();

    @Override
    public String getChannelId() {
        return UAirship.h().i.j.c();
    }

    @Override
    public void trackLabel(@NotNull UAirshipLabel label) {
        b_2 analytics = UAirship.h().e;
        // Each label is sent as an event named after label.getEventName().
        g_2.a_2 builder = new g_2.a_2(label.getEventName());
        analytics.i(new g_2(builder));
    }

    @Override
    public void trackScreen(@NotNull UAirshipScreen screen) {
        UAirship.h().e.l(screen.getScreenName());
        // The screen name is also written to the debug log under this tag.
        Log.d("Urban airship tracker", screen.getScreenName());
    }
}
