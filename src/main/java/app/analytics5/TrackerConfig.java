/*
 * Bundles a Tracker with a HorizonEventTracker in final fields fixed at construction, and nests a
 * separate holder whose context field is mutable and null until assigned.
 */
package app.analytics5;

import app.horizon.HorizonEventTracker;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerConfig {
  @NotNull
  public final Tracker tracker;
  @NotNull
  public final HorizonEventTracker config;

  public TrackerConfig(@NotNull Tracker tracker, @NotNull HorizonEventTracker config) {
    this.tracker = tracker;
    this.config = config;
  }

  public static final class ContextHolder {
    public Context context;
  }
}
