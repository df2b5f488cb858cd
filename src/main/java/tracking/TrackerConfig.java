/*
 * Holds the Tracker and SessionManager given to the constructor; the nested ConfigPayload carries
 * its own mutable settings field, which nothing here links to the outer instance.
 */
package tracking;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerConfig {
    @NotNull
    public final Tracker tracker;

    @NotNull
    public final SessionManager settings;

    public TrackerConfig(@NotNull final Tracker tracker, @NotNull final SessionManager settings) {
        this.tracker = tracker;
        this.settings = settings;
    }

    public static final class ConfigPayload {
        public SessionManager settings;
    }
}
