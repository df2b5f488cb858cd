/*
 * Immutable holder for one non-null Tracker reference supplied at construction.
 */
package app.tracking.holder;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
	@NotNull
	public final Tracker tracker;

	public TrackerHolder(@NotNull Tracker tracker) {
		this.tracker = tracker;
	}
}
