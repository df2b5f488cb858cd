/*
 * Same advertisement callback shape as the active and explore screens, here for the finished
 * screen.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface FinishedAdvertisementCallback {

    void showAdvertisement(@NotNull AdvertisementConfig data, boolean notify);

}
