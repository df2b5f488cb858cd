package com.selvoro.cartolafc.teamview.registration.validateteamname.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public interface TeamNameView {
    int DEFAULT = 0;

    @NotNull
    E_2 getValidated();

    @NotNull
    E_2 getError();

    void showSuccess();

    void showError(String message);

    void hide();
}
