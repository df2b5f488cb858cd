/*
 * Same advertisement callback shape as the active and finished screens, here for the explore
 * screen.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface ExploreAdvertisementCallback {

    void showAdvertisement(@NotNull AdvertisementConfig data, boolean notify);

}
