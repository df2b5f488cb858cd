/*
 * Holder for one non-null EventsDao reference, fixed at construction.
 */
package app.model.wrapper;

import dao.EventsDao;

import org.jetbrains.annotations.NotNull;

public final class ModelHolder {
   @NotNull
   public final EventsDao model;

   public ModelHolder(@NotNull EventsDao model) {
      this.model = model;
   }
}
