/*
 * Contract for a filter controller: callers pass the price and club filters to updateFilter, and
 * the resulting state is published through the MutableLiveData returned by getObservable.
 */
package com.selvoro.cartolafc.market.substitute.controller;

import androidx.lifecycle.MutableLiveData;

import app.athlete.filter.AthleteFilter;

public interface SubstituteFilterController {
    public static final int DEFAULT_FILTER = 0;

    @org.jetbrains.annotations.NotNull
    public MutableLiveData getObservable();

    public void updateFilter(@org.jetbrains.annotations.NotNull AthleteFilter.PriceFilter priceFilter,
                             @org.jetbrains.annotations.NotNull AthleteFilter.ClubFilter clubFilter);
}
