/*
 * Contract for the comparison screen that renders two closed-market lineups for a given round.
 * State reaches the UI through the mutable LiveData returned by getStateObservable, and hide is
 * the other way out.
 */
package com.selvoro.cartolafc.friends.comparison.controller;

import comparison.ComparisonState;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface ComparisonView {

    int INITIAL = 0;

    void hide();

    @NotNull
    MutableLiveData<ComparisonState> getStateObservable();

    void showClosedMarket(int round,
                          @NotNull LineUpClosedMarketOutput team1,
                          @NotNull LineUpClosedMarketOutput team2,
                          @NotNull StatusEnum status);
}
