/*
 * Screen contract that exposes a MutableLiveData for observers and receives BrasaVik leagues, with
 * a flag telling whether they came from cache.
 */
package com.selvoro.cartolafc.brasavik.onboarding.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.disclosure.BrasaVik;

public interface BrasaVikOnboardingView {

    int DEFAULT_VALUE = 0;

    @NotNull
    MutableLiveData getObservable();

    void showLeagues(@NotNull List<BrasaVik> leagues, boolean isCached);

}
