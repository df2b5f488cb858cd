/*
 * Holds one Tracker, fixed at construction, and exposes it as a field.
 */
package app.tracking15;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {

    @NotNull
    public final Tracker tracker;

    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
