package com.selvoro.cartolafc.teamview.registration.edit.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

/**
 * Interface constant, implicitly public static final with value 0.
 */
public interface EditTeamView {
    int DEFAULT = 0;

    @NotNull
    E_2 getObservable();

    @NotNull
    E_2 getErrors();

    void showError(@NotNull String message);

    void onComplete();
}
