/*
 * Keeps the chosen sort order in a static field, so every user of the singleton, and any code that
 * touches option directly, sees the same value. The field starts as MostExpensiveSort.ORDER.
 */
package app.options;

import app.sorting.AthleteSortOrder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class OptionStoreImpl implements OptionStore {
  @NotNull
  public static AthleteSortOrder option;
  @NotNull
  public static final OptionStoreImpl INSTANCE;

  @Override
  public final void setOption(@NotNull AthleteSortOrder newOption) {
    // Accepts any order, including one that getAll does not list.
    option = newOption;
  }

  @Override
  @NotNull
  public final AthleteSortOrder get() {
    return option;
  }

  @Override
  @NotNull
  public final List<AthleteSortOrder> getAll() {
    // Builds a new list on each call, with the same six orders in this fixed sequence.
    AthleteSortOrder[] orders = new AthleteSortOrder[] {AthleteSortOrder.MostExpensiveSort.ORDER, AthleteSortOrder.CheapestSort.ORDER, AthleteSortOrder.DevaluedSort.ORDER, AthleteSortOrder.HighestAverageSort.ORDER, AthleteSortOrder.WorstLastRoundSort.ORDER, AthleteSortOrder.FewestPointsSort.ORDER};
    return CollectionsKt.listOf(orders);
  }

  static {
    INSTANCE = new OptionStoreImpl();
    option = AthleteSortOrder.MostExpensiveSort.ORDER;
  }
}
