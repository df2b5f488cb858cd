package com.selvoro.cartolafc.market.substitute.controller;

import androidx.lifecycle.E_2;

import app.sorting.AthleteSortOrder;

public interface SubstituteSelectionController {
    public static final int DEFAULT_SELECTION = 0;

    @org.jetbrains.annotations.NotNull
    public E_2 getObservable();

    /**
     * A null sortOrder is allowed, and SubstituteSelectionPresenter then does nothing.
     */
    public void showSelection(AthleteSortOrder sortOrder);
}
