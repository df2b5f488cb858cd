/*
 * Wraps a Tracker so it can be passed around as one value.
 */
package app.tracking17;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
    @NotNull
    public final Tracker tracker;

    public TrackerHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public static final class TrackerBuilder {
        /**
         * Mutable and unset until assigned, unlike the final field of the holder.
         */
        public Tracker tracker;
    }
}
