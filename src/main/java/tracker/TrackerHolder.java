/*
 * Keeps one Tracker, supplied at construction and never reassigned, in a public final field.
 */
package tracker;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
    @NotNull
    public final Tracker tracker;

    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
