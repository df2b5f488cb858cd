package app.tracking25;

import android.content.Context;

import app.horizon.SessionManager;
import app.horizon.SessionManagerImpl;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

/**
 * The constructor requires SessionManagerImpl but stores it as the SessionManager interface.
 */
public final class TrackingConfig {
    @NotNull
    public final Tracker tracker;
    @NotNull
    public final SessionManager eventOptions;

    public static final class Builder {
        public Context context;
    }

    public TrackingConfig(@NotNull Tracker tracker, @NotNull SessionManagerImpl eventOptions) {
        this.tracker = tracker;
        this.eventOptions = eventOptions;
    }
}
