/*
 * Contract where showSelection receives a sort order and the outcome is published on the LiveData
 * returned by getObservable.
 */
package com.selvoro.cartolafc.market.substitute.controller;

import androidx.lifecycle.MutableLiveData;

import app.sorting.AthleteSortOrder;

public interface SubstituteSelectionController {
    public static final int DEFAULT_SELECTION = 0;

    @org.jetbrains.annotations.NotNull
    public MutableLiveData getObservable();

    public void showSelection(AthleteSortOrder sortOrder);
}
