/*
 * Implements the tracker on top of the shared UAirship object, fetched again on every call. A
 * label becomes a custom event named by the label's event name. A screen is tracked by its screen
 * name, and that name is also written to the debug log.
 */
package notification.airship;

import android.util.Log;

import com.selvoro.cartolafc.notification.analitycs.UAirshipLabel;
import com.selvoro.cartolafc.notification.analitycs.UAirshipScreen;
import com.urbanairship.UAirship;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.analytics.CustomEvent;

import org.jetbrains.annotations.NotNull;

public final class UAirshipTracker implements AirshipTracker {

    /**
     * Shared instance; the class holds no fields of its own, so a single object can serve every
     * caller.
     */
    @NotNull
    public static final UAirshipTracker instance = new UAirshipTracker();

    @Override
    public String getChannelId() {
        return UAirship.shared().getChannel().getId();
    }

    @Override
    public void trackLabel(@NotNull UAirshipLabel label) {
        Analytics analytics = UAirship.shared().getAnalytics();
        CustomEvent.Builder builder = new CustomEvent.Builder(label.getEventName());
        analytics.addEvent(builder.build());
    }

    @Override
    public void trackScreen(@NotNull UAirshipScreen screen) {
        UAirship.shared().getAnalytics().trackScreen(screen.getScreenName());
        Log.d("Urban airship tracker", screen.getScreenName());
    }
}
