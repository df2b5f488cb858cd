/*
 * Holds a Tracker together with a SessionManager, both passed in at construction and never
 * reassigned afterwards.
 */
package app.tracking.store;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class StoreTracker {

    @NotNull
    public final Tracker tracker;
    @NotNull
    public final SessionManager store;

    // Constructor
    public StoreTracker(
            @NotNull Tracker tracker,
            @NotNull SessionManager store
    ) {
        this.tracker = tracker;
        this.store = store;
    }

    /**
     * A nested holder whose store field is null until something assigns it.
     */
    public static final class StoreConfig {

        // Field
        public SessionManager store;

    }

}
