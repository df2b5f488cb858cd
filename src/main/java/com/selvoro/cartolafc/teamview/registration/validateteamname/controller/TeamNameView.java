/*
 * Team-name field contract: untyped getValidated and getError LiveData, showSuccess, showError
 * with a possibly null message, and hide.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface TeamNameView {
    int DEFAULT = 0;

    @NotNull
    MutableLiveData getValidated();

    @NotNull
    MutableLiveData getError();

    void showSuccess();

    void showError(String message);

    void hide();
}
