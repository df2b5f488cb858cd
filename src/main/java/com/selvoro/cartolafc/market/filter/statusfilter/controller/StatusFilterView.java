/*
 * View contract for the status filter: show the current filter with its status list, or hide.
 */
package com.selvoro.cartolafc.market.filter.statusfilter.controller;

import app.athlete.filter.AthleteFilter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StatusFilterView {
    public void showItems(@NotNull AthleteFilter.StatusFilter statusFilter, @NotNull List statusList);

    public void hide();
}
