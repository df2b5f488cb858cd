/*
 * Lets an implementer receive its InterstitialConfig after construction, through attachRepository.
 */
package com.selvoro.cartolafc.advertisement.interstitial.controller;

import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig;

import org.jetbrains.annotations.NotNull;

public interface RepositoryBinder {
    void attachRepository(@NotNull InterstitialConfig interstitialConfig);
}
