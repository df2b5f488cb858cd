/*
 * Displays a RoundOverview and exposes a raw MutableLiveData. roundOverview carries no @NotNull,
 * unlike most parameters in these views.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverview;

import org.jetbrains.annotations.NotNull;

public interface ClassicOverviewView {
    @NotNull
    MutableLiveData getObservable();

    void showOverview(RoundOverview roundOverview);
}
