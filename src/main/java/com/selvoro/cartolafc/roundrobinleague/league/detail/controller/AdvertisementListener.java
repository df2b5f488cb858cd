/*
 * Callback contract for two AdvertisementConfig events: an update, with a boolean named
 * statusMarket, and a selection, with a boolean named fromCurrentRound.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface AdvertisementListener {

    void onAdvertisementUpdated(@NotNull AdvertisementConfig advertisementConfig, boolean statusMarket);

    void onAdvertisementSelected(@NotNull AdvertisementConfig advertisementConfig, boolean fromCurrentRound);
}
