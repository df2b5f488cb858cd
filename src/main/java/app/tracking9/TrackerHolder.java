/*
 * Holds one Tracker, fixed at construction and exposed as a public final field.
 */
package app.tracking9;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    @NotNull
    public final Tracker tracker;
}
