/*
 * Holds one Tracker instance, fixed at construction, for callers that read it directly.
 */
package analytics.legacy;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsHolder {

	@NotNull
	public final Tracker tracker;

	public AnalyticsHolder(@NotNull Tracker tracker) {
		this.tracker = tracker;
	}
}
