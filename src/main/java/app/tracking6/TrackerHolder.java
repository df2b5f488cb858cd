/*
 * Wraps one Tracker in a final, non-null field so it can be passed as a single object.
 */
package app.tracking6;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
   @NotNull
   public final Tracker tracker;

   public TrackerHolder(@NotNull Tracker tracker) {
      this.tracker = tracker;
   }
}
