/*
 * Wraps a single Tracker in a final field that the constructor sets once.
 */
package app.tracking12;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
  @NotNull
  public final Tracker tracker;

 public TrackerHolder(@NotNull Tracker tracker) {
   this.tracker = tracker;
  }
}
