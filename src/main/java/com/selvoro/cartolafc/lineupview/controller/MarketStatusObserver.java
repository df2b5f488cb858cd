/*
 * Interface that receives a market StatusEnum with a nullable Boolean and exposes a
 * MutableLiveData of MinimumToValueLegendState for observers; NONE is an interface constant equal
 * to 0.
 */
package com.selvoro.cartolafc.lineupview.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.lineupview.presenter.MinimumToValueLegendState;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface MarketStatusObserver {
    int NONE = 0;

    void onStatusChanged(@NotNull StatusEnum status, Boolean corrected);

    @NotNull
    MutableLiveData<MinimumToValueLegendState> getObservable();
}
