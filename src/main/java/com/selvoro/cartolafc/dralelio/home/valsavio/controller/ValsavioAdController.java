/*
 * Lets a caller show or hide an ad described by an AdvertisementConfig, with a last flag and
 * from/to bounds that, as boxed Integers, may be null.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface ValsavioAdController {
    void showAd(@NotNull AdvertisementConfig advertisementConfig, boolean last, Integer from, Integer to);

    void hideAd(@NotNull AdvertisementConfig advertisementConfig, boolean last, Integer from, Integer to);
}
