package com.selvoro.cartolafc.teamview.registration.validateplayername.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public interface PlayerNameView {
    int DEFAULT = 0;

    @NotNull
    E_2 getObservable();

    void showError(String message);

    void hide();
}
