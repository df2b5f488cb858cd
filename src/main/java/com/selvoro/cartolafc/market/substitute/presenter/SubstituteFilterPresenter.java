package com.selvoro.cartolafc.market.substitute.presenter;

import androidx.lifecycle.E_2;

import app.athlete.filter.AthleteFilter;

import com.selvoro.cartolafc.market.substitute.controller.SubstituteFilterController;

public final class SubstituteFilterPresenter implements SubstituteFilterController {
    @org.jetbrains.annotations.NotNull
    public final E_2<String> observable = new E_2<String>();

    @org.jetbrains.annotations.NotNull
    @Override
    public E_2 getObservable() {
        return observable;
    }

    @Override
    public void updateFilter(@org.jetbrains.annotations.NotNull AthleteFilter.PriceFilter priceFilter,
                             @org.jetbrains.annotations.NotNull AthleteFilter.ClubFilter clubFilter) {
        String suffix = "";
        // Price counts as active unless it is exactly 0 to 25, and clubs count when any id is set.
        // Both active gives "Filtrar (2)", one gives "Filtrar (1)", and none gives "Filtrar".
        if (!(priceFilter.selectedMin == 0.0f && priceFilter.selectedMax == 25.0f && clubFilter.clubIds.isEmpty())) {
            suffix = (!(priceFilter.selectedMin == 0.0f && priceFilter.selectedMax == 25.0f) && !clubFilter.clubIds.isEmpty()) ? " (2)" : " (1)";
        }
        observable.i("Filtrar" + suffix);
    }
}
