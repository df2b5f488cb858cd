/*
 * Shows and hides a loading state, and exposes a raw MutableLiveData that observers can attach to.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface ClassicLoadingView {
    @NotNull
    MutableLiveData getObservable();

    void hide();

    void show();
}
