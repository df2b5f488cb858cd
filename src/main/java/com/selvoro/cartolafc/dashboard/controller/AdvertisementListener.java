/*
 * Callback receiving an advertisement configuration and a boxed Boolean flag, which may be null.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

public interface AdvertisementListener {
    void onAdvertisement(AdvertisementConfig advertisementConfig, Boolean flag);
}
