/*
 * Keeps a Tracker and a HorizonEventTracker, the second stored as a SessionManager, in final
 * fields. The nested ContextHolder is a mutable box whose Context is null until it is set.
 */
package app.tracking13;

import app.horizon.HorizonEventTracker;
import app.horizon.SessionManager;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackingConfig {

    @NotNull
    public final Tracker tracker;

    @NotNull
    public final SessionManager config;

    public TrackingConfig(@NotNull Tracker tracker, @NotNull HorizonEventTracker config) {
        this.tracker = tracker;
        this.config = config;
    }

    public static final class ContextHolder {

        public Context context;
        public ContextHolder() { }
    }
}
