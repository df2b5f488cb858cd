/*
 * Holds a Tracker and a HorizonEventTracker, the second typed as SessionManager, in final fields.
 * ContextHolder is a separate mutable holder whose Context stays null until it is assigned.
 */
package app.analytics6;

import app.horizon.HorizonEventTracker;
import app.horizon.SessionManager;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsConfig {

    @NotNull
    public final Tracker tracker;

    @NotNull
    public final SessionManager config;

    public AnalyticsConfig(@NotNull Tracker tracker, @NotNull HorizonEventTracker config) {
        this.tracker = tracker;
        this.config = config;
    }

    public static final class ContextHolder {

        public Context context;
        public ContextHolder() { }
    }
}
