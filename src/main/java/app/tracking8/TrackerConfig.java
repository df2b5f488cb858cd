package app.tracking8;

import app.horizon.HorizonEventTracker;
import app.horizon.SessionManager;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerConfig {

	@NotNull
	public final Tracker tracker;

	@NotNull
	public final SessionManager config;

	/**
	 * Takes a HorizonEventTracker but exposes it only as the SessionManager it implements.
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
