/*
 * Wraps one non-null Tracker in an immutable holder that exposes it as a public final field.
 */
package app.analytics2;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {

    @NotNull
    public final Tracker tracker;

    public TrackerHolder( @NotNull Tracker tracker) {
        super();
        this.tracker = tracker;
    }
}
