package com.selvoro.cartolafc.touchpointpro.landingpaging.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import priceplan.PricePlan;

/**
 * View to be updated about Elravex Pro information.
 */
public interface LandingPageContract {
    /**
     * Interface fields are implicitly public, static and final.
     */
    int DEFAULT_VALUE = 0;

    /**
     * Shows the informative content regarding the Pro plan.
     */
    void showItems(@NotNull List<PricePlan> items);

    @NotNull
    MutableLiveData<String> getPriceText();

    @NotNull
    MutableLiveData<String> getButtonText();
}
