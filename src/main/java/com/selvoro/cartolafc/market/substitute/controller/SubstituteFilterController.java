package com.selvoro.cartolafc.market.substitute.controller;

import androidx.lifecycle.E_2;

import app.athlete.filter.AthleteFilter;

public interface SubstituteFilterController {
    public static final int DEFAULT_FILTER = 0;

    @org.jetbrains.annotations.NotNull
    public E_2 getObservable();

    /**
     * SubstituteFilterPresenter turns both filters into one label with an active-filter count.
     */
    public void updateFilter(@org.jetbrains.annotations.NotNull AthleteFilter.PriceFilter priceFilter,
                             @org.jetbrains.annotations.NotNull AthleteFilter.ClubFilter clubFilter);
}
