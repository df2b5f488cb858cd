/*
 * Holds one non-null Tracker in a final field; the nested config class carries a separate, mutable
 * Tracker reference.
 */
package app.tracking5;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {

    @NotNull
    public final Tracker tracker;

    public final static class TrackerConfig {
        public Tracker tracker;
    }

    public TrackerHolder(@NotNull Tracker tracker) {

        this.tracker = tracker;
    }
}
