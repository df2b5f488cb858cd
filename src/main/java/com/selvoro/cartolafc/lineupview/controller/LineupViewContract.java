/*
 * Contract for a controller that takes ad configs, an optional team id, a nullable Boolean and a
 * resource id through applyFilters. It exposes ad state and message strings as MutableLiveData.
 * NONE is an implicitly static constant equal to 0.
 */
package com.selvoro.cartolafc.lineupview.controller;

import androidx.lifecycle.MutableLiveData;

import app.ads.state.AdState;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig;

import org.jetbrains.annotations.NotNull;

public interface LineupViewContract {
    int NONE = 0;

    void applyFilters(Boolean manageable, AdvertisementConfig adverts, InterstitialConfig interstitial, Integer teamId, int resourceId);

    void reset();

    @NotNull
    MutableLiveData<AdState> getState();

    @NotNull
    MutableLiveData<String> getMessages();
}
