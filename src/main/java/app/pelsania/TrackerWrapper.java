/*
 * Holds a single Tracker instance, fixed at construction.
 */
package app.pelsania;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {
    @NotNull
    public final Tracker tracker;

    public TrackerWrapper(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
