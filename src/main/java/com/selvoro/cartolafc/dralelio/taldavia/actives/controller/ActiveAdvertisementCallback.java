/*
 * Callback that gives the active-list screen an advertisement config, together with a boolean
 * notify flag whose effect is up to the implementer.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface ActiveAdvertisementCallback {

    void showAdvertisement(@NotNull AdvertisementConfig data, boolean notify);

}
