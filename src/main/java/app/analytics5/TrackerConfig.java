package app.analytics5;

import app.horizon.DefaultHorizonEventTracker;
import app.horizon.HorizonEventTracker;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerConfig {
  @NotNull
  public final Tracker tracker;
  @NotNull
  public final HorizonEventTracker config;

  /**
   * Keeps the default implementation under its interface type, so readers of config see only
   * HorizonEventTracker.
   */
  public TrackerConfig(@NotNull Tracker tracker, @NotNull DefaultHorizonEventTracker config) {
    this.tracker = tracker;
    this.config = config;
  }

  public static final class ContextHolder {
    /**
     * Mutable and unset until assigned.
     */
    public Context context;
  }
}
