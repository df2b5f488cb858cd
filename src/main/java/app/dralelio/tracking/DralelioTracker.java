/*
 * Holds a Tracker and a SessionManager passed in at construction; both are final and exposed as
 * public fields.
 */
package app.dralelio.tracking;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class DralelioTracker {

    @NotNull
    public final Tracker tracker;

    @NotNull
    public final SessionManager repository;

    /**
     * Separate mutable holder for a SessionManager, independent of the final repository field.
     */
    public static final class RepositoryHolder {
        public SessionManager repository;
    }

    public DralelioTracker(@NotNull Tracker tracker, @NotNull SessionManager repository) {
        this.tracker = tracker;
        this.repository = repository;
    }
}
