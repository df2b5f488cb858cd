/*
 * Keeps one Tracker, given at construction and never reassigned, for code that needs it.
 */
package app.tracking2;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {

    @NotNull
    public final Tracker tracker;

    // Constructor
    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

}
