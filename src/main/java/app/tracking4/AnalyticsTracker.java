/*
 * Holds the Tracker given at construction in a final public field.
 */
package app.tracking4;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsTracker {

    @NotNull
    public final Tracker tracker;

    public AnalyticsTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
