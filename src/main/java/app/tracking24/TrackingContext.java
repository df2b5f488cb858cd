/*
 * Pairs a Tracker with a SessionManager in final fields set by the constructor. The nested
 * ConfigHolder is a separate mutable holder for a SessionManager and is not linked to any
 * TrackingContext.
 */
package app.tracking24;

import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackingContext {
   @NotNull
   public final Tracker tracker;
   @NotNull
   public final SessionManager config;

   public TrackingContext(@NotNull Tracker tracker, @NotNull SessionManager config) {
      super();
      this.tracker = tracker;
      this.config = config;
   }

   public static final class ConfigHolder {
      public SessionManager config;
   }
}
