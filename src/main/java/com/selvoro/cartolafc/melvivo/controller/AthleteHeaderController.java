/*
 * Contract for an athlete header that is shown with present, cleared with hide and observed
 * through an untyped LiveData.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;

import org.jetbrains.annotations.NotNull;

public interface AthleteHeaderController {
    int DEFAULT_INDEX = 0;

    void present(@NotNull Athlete athlete);

    void hide();

    @NotNull
    MutableLiveData getObservable();
}
