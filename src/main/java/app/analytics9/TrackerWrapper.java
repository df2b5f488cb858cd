/*
 * Holds one Tracker reference, set once in the constructor and exposed as a public final field.
 */
package app.analytics9;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {
   @NotNull
   public final Tracker tracker;

   public TrackerWrapper(@NotNull Tracker tracker) {
      super();
      this.tracker = tracker;
   }
}
