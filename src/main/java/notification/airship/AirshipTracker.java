/*
 * Interface over Airship analytics that exposes the channel id and records label events and screen
 * views, so callers depend on the interface.
 */
package notification.airship;

import com.selvoro.cartolafc.notification.analitycs.UAirshipLabel;
import com.selvoro.cartolafc.notification.analitycs.UAirshipScreen;

import org.jetbrains.annotations.NotNull;

public interface AirshipTracker {
    String getChannelId();
    void trackLabel(@NotNull UAirshipLabel label);
    void trackScreen(@NotNull UAirshipScreen screen);
}
