/*
 * Wraps the single Tracker passed at construction in a final public field, so the reference cannot
 * change afterwards.
 */
package app.tracking;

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
