/*
 * Builds the filter button text "Filtrar" with a count of active filters and publishes it on
 * observable each time updateFilter runs.
 */
package com.selvoro.cartolafc.market.substitute.presenter;

import androidx.lifecycle.MutableLiveData;

import app.athlete.filter.AthleteFilter;

import com.selvoro.cartolafc.market.substitute.controller.SubstituteFilterController;

public final class SubstituteFilterPresenter implements SubstituteFilterController {
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> observable = new MutableLiveData<String>();

    @org.jetbrains.annotations.NotNull
    @Override
    public MutableLiveData getObservable() {
        return observable;
    }

    @Override
    public void updateFilter(@org.jetbrains.annotations.NotNull AthleteFilter.PriceFilter priceFilter,
                             @org.jetbrains.annotations.NotNull AthleteFilter.ClubFilter clubFilter) {
        String suffix = "";
        // The price filter counts as active when its selected range differs from exactly 0.0 to
        // 25.0 by float equality, and the club filter when its id list is non-empty; with both at
        // default the text stays "Filtrar".
        if (!(priceFilter.getSelectedMin() == 0.0f && priceFilter.getSelectedMax() == 25.0f && clubFilter.getClubdIds().isEmpty())) {
            // Example: min 5.0, max 25.0 and no clubs gives "Filtrar (1)"; min 5.0 plus one club
            // gives "Filtrar (2)".
            suffix = (!(priceFilter.getSelectedMin() == 0.0f && priceFilter.getSelectedMax() == 25.0f) && !clubFilter.getClubdIds().isEmpty()) ? " (2)" : " (1)";
        }
        observable.setValue("Filtrar" + suffix);
    }
}
