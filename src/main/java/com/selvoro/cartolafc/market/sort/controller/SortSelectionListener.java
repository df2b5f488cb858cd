/*
 * Callback contract for reporting a chosen sort order, together with the full list of orders it
 * was picked from and two boolean flags.
 */
package com.selvoro.cartolafc.market.sort.controller;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.sorting.AthleteSortOrder;

public interface SortSelectionListener {

    void selectSort(
            @NotNull List<? extends AthleteSortOrder> sortOrders,
            AthleteSortOrder selected,
            boolean isSimulatedByDefault,
            boolean isSort);
}
