package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

/**
 * show and hide keep no counter, so each show needs a matching hide on every path.
 */
public interface ClassicLoadingView {
    @NotNull
    E_2 getObservable();

    void hide();

    void show();
}
