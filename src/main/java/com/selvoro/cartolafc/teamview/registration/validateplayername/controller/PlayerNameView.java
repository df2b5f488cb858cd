/*
 * Player-name field contract: one untyped MutableLiveData, showError with a message that may be
 * null, and hide.
 */
package com.selvoro.cartolafc.teamview.registration.validateplayername.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface PlayerNameView {
    int DEFAULT = 0;

    @NotNull
    MutableLiveData getObservable();

    void showError(String message);

    void hide();
}
