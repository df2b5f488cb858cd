package com.selvoro.cartolafc.competition.market.controller;

import androidx.lifecycle.MutableLiveData;

import competition.market.presenter.CompetitionPresenterRequestModel;

import org.jetbrains.annotations.NotNull;

/**
 * Market screen presenter. The view reads error, items and loading state from the three
 * observables. MarketDataHolder only carries one mutable request model.
 */
public interface CompetitionMarketPresenter {
    void showMessage(String message);

    @NotNull
    MutableLiveData getErrorObservable();

    @NotNull
    MutableLiveData getItemsObservable();

    @NotNull
    MutableLiveData getLoadingObservable();

    void loadMarket();

    void onLeagueChanged();

    void onStart();

    void reloadItems();

    void refreshMarket();

    void saveTeam();

    void selectPlayer(@NotNull CompetitionPresenterRequestModel competitionPresenterRequestModel);

    void clearSelection();

    final class MarketDataHolder {
        public CompetitionPresenterRequestModel marketData;
    }
}
