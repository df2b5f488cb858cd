/*
 * Holder for one non-null Tracker reference, set at construction and exposed as a public field.
 */
package app.tracking.wrapper;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackerWrapper {
   @NotNull
   public final Tracker tracker;

   public TrackerWrapper(@NotNull Tracker tracker) {
      this.tracker = tracker;
   }
}
