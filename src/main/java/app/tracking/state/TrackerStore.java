/*
 * Holds one Tracker, fixed at construction, for code that reads it.
 */
package app.tracking.state;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerStore {

    @NotNull
    public final Tracker tracker;

    public TrackerStore(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
