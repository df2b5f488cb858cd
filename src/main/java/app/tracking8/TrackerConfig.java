package app.tracking8;

import app.horizon.EventTracker;
import app.horizon.HorizonEventTracker;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerConfig {

	@NotNull
	public final Tracker tracker;

	@NotNull
	public final EventTracker config;

	/**
	 * Takes a HorizonEventTracker but exposes it only as EventTracker.
	 */
	public TrackerConfig(@NotNull Tracker tracker, @NotNull HorizonEventTracker config) {
		this.tracker = tracker;
		this.config = config;
	}

	public static final class ContextHolder {

		/**
		 * Starts null and stays so until assigned.
		 */
		public Context context;
	}
}
