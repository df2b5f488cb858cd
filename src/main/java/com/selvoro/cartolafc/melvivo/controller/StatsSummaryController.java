/*
 * Contract for a stats summary fed with feature flags, an average, the current score, the
 * next-round price and a position, plus hide and an untyped observable.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface StatsSummaryController {
    int DEFAULT_INDEX = 0;

    void present(boolean isBigStatsEnabled, boolean isMasterCatEnabled, double averageScore, Double currentScore, Double nextRoundPrice, int position);

    void hide();

    @NotNull
    MutableLiveData getObservable();
}
