/*
 * Edit screen contract: two untyped MutableLiveData streams, getObservable and getErrors, plus the
 * showError and onComplete callbacks.
 */
package com.selvoro.cartolafc.teamview.registration.edit.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface EditTeamView {
    int DEFAULT = 0;

    @NotNull
    MutableLiveData getObservable();

    @NotNull
    MutableLiveData getErrors();

    void showError(@NotNull String message);

    void onComplete();
}
