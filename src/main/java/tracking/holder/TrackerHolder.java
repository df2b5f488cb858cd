/*
 * Keeps one non-null Tracker for later reads. The nested builder only holds a mutable tracker
 * field.
 */
package tracking.holder;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
    @NotNull
    public final Tracker tracker;

    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public static final class TrackerHolderBuilder {
        public Tracker tracker;
    }
}
