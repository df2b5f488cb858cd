/*
 * Pairs a Tracker with a SessionManager stored as eventOptions, both fixed at construction. The
 * nested Builder holds only a public mutable Context field.
 */
package app.tracking25;

import android.content.Context;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

/**
 * The session manager is the one SessionManager.SessionManagerBuilder builds.
 */
public final class TrackingConfig {
    @NotNull
    public final Tracker tracker;
    @NotNull
    public final SessionManager eventOptions;

    /**
     * Builder sets nothing on TrackingConfig itself; its context is a plain public field.
     */
    public static final class Builder {
        public Context context;
    }

    public TrackingConfig(@NotNull Tracker tracker, @NotNull SessionManager eventOptions) {
        this.tracker = tracker;
        this.eventOptions = eventOptions;
    }
}
