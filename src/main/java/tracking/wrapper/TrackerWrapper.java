/*
 * Holds a single Tracker given at construction. The nested TrackerWrapperBuilder declares no
 * members.
 */
package tracking.wrapper;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {
    @NotNull
    public final Tracker tracker;

    public TrackerWrapper(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public static final class TrackerWrapperBuilder {
    }
}
