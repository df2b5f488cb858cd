/*
 * Holds a single Tracker, set once in the constructor and exposed as a final field.
 */
package app.tracking14;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerHolder {
   @NotNull
   public final Tracker tracker;

   public TrackerHolder(@NotNull Tracker tracker) {
      super();
      this.tracker = tracker;
   }
}
