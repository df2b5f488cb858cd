/*
 * Pairs a Tracker with a SessionManager, both fixed at construction in public final fields. The
 * nested ConfigHolder carries a separate, mutable SessionManager reference.
 */
package analytics.tracking;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackingController {

    @NotNull
    public final Tracker tracker;

    @NotNull
    public final SessionManager config;

    public TrackingController(@NotNull Tracker tracker, @NotNull SessionManager config) {
        this.tracker = tracker;
        this.config = config;
    }

    public static final class ConfigHolder {
        public SessionManager config;
    }
}
