package com.selvoro.cartolafc.league.registration.validatename.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public interface ValidateLeagueNameView {

    @NotNull
    E_2 getNameValid();

    @NotNull
    E_2 getNameError();

    void hide();

    void showLoading();

    /**
     * Implicitly public static final, like any interface field; its value is 0.
     */
    int NO_ERROR = 0;

    void showNameError(String errorMessage);
}
