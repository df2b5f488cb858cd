/*
 * Contract for a selected athlete sort order: set it, read it back, and list the orders on offer.
 */
package app.options;

import app.sorting.AthleteSortOrder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OptionStore {
  void setOption(@NotNull AthleteSortOrder option);

  AthleteSortOrder get();

  @NotNull
  List<AthleteSortOrder> getAll();
}
