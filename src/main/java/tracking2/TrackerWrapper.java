/*
 * Holds one Tracker fixed at construction; the nested Builder carries a mutable Tracker field.
 */
package tracking2;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {

    @NotNull
    public final Tracker tracker;

    public TrackerWrapper(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public static final class Builder {

        public Tracker tracker;
    }
}
