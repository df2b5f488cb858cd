/*
 * Wraps a single Tracker in a public final field set once by the constructor.
 */
package analytics5;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {

	@NotNull
	public final Tracker tracker;

	public TrackerHolder(@NotNull Tracker tracker) {
		this.tracker = tracker;
	}
}
