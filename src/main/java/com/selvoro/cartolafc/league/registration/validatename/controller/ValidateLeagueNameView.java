/*
 * View contract for name validation: raw MutableLiveData for validity and error, hide and loading
 * calls, and error-message display.
 */
package com.selvoro.cartolafc.league.registration.validatename.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface ValidateLeagueNameView {

    @NotNull
    MutableLiveData getNameValid();

    @NotNull
    MutableLiveData getNameError();

    void hide();

    void showLoading();

    /**
     * An interface constant, implicitly public static final.
     */
    int NO_ERROR = 0;

    void showNameError(String errorMessage);
}
