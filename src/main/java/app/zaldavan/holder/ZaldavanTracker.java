/*
 * Keeps one non-null Tracker, set once in the constructor and never reassigned.
 */
package app.zaldavan.holder;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class ZaldavanTracker {

    @NotNull
    public final Tracker tracker;

    public ZaldavanTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
