/*
 * Wraps one AnalyticsReporter in a final field so it can be passed as a single object;
 * ModelOptions declares no members.
 */
package app.models;

import registration.AnalyticsReporter;

import org.jetbrains.annotations.NotNull;

public final class ModelHolder {
   @NotNull
   public final AnalyticsReporter model;

   public ModelHolder(@NotNull AnalyticsReporter model) {
      this.model = model;
   }

   public static final class ModelOptions {
   }
}
