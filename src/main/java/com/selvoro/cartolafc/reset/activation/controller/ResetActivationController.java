/*
 * Contract for a reset-activation controller: four observable streams for state, progress, error
 * and success, plus callbacks for a loaded lineup and a round change.
 */
package com.selvoro.cartolafc.reset.activation.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig;
import com.selvoro.cartolafc.lineup.repository.LineUpOutput;

import org.jetbrains.annotations.NotNull;

public interface ResetActivationController {
    int DEFAULT_STATE = 0;

    @NotNull
    MutableLiveData getResetState();

    @NotNull
    MutableLiveData getProgress();

    @NotNull
    MutableLiveData getError();

    @NotNull
    MutableLiveData getSuccess();

    void onLineUpLoaded(@NotNull LineUpOutput lineUpOutput, InterstitialConfig config);

    void onRoundChanged(int round);
}
