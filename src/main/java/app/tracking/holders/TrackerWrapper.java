/*
 * Immutable wrapper that keeps one non-null Tracker, set once by its constructor.
 */
package app.tracking.holders;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {

    @NotNull
    public final Tracker tracker;

    public TrackerWrapper(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
