/*
 * Pairs a Tracker with a SessionManager in one object; both fields are set once in the constructor
 * and cannot be reassigned.
 */
package app.analytics7;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackingContext {

    /**
     * Mutable holder whose config field stays null until something outside assigns it.
     */
    public static final class ConfigHolder {
        public SessionManager config;

        public ConfigHolder() {
        }
    }

    @NotNull
    public final SessionManager config;
    @NotNull
    public final Tracker tracker;

    public TrackingContext(@NotNull Tracker tracker, @NotNull SessionManager config) {
        this.tracker = tracker;
        this.config = config;
    }

}
