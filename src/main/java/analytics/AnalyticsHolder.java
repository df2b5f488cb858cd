/*
 * Keeps a single Tracker instance so other code can hold or pass it as one value.
 */
package analytics;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsHolder {

    @NotNull
    public final Tracker tracker;

    public AnalyticsHolder(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }
}
