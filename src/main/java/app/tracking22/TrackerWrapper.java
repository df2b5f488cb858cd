/*
 * Holds one Tracker, fixed at construction, that callers reach through the public field.
 */
package app.tracking22;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {

    @NotNull
    public final Tracker tracker;

    public TrackerWrapper(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
