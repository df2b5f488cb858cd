/*
 * Contract for a values panel: updateValues takes an integer next-round price, flags and boxed
 * values for average, total, last score and variation, and hide clears the panel.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface ValuesController {
    int DEFAULT_INDEX = 0;

    void updateValues(int nextRoundPrice, boolean isPro, boolean isFavorite, Double averageScore,
                      Double totalPoints, Double lastRoundScore, Double variation);

    void hide();

    @NotNull
    MutableLiveData getObservable();
}
