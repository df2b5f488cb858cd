/*
 * Holds one Tracker, set at construction and exposed as a public final field.
 */
package analytics3;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
	@NotNull
	public final Tracker tracker;

	public TrackerHolder(@NotNull Tracker tracker) {
		this.tracker = tracker;
	}

}
