package com.selvoro.cartolafc.friends.comparison.controller;

import comparison.ComparisonState;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import org.jetbrains.annotations.NotNull;

public interface ComparisonView {

    int INITIAL = 0;

    void hide();

    @NotNull
    E_2<ComparisonState> getStateObservable();

    void showClosedMarket(int round,
                          @NotNull LineUpClosedMarketOutput team1,
                          @NotNull LineUpClosedMarketOutput team2,
                          @NotNull StatusEnum status);
}
