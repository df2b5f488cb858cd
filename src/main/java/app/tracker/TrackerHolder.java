/*
 * Keeps one Tracker reference, set once in the constructor and never reassigned.
 */
package app.tracker;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
    @NotNull
    public final Tracker tracker;

    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
