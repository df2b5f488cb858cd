package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverview;

import org.jetbrains.annotations.NotNull;

public interface ClassicOverviewView {
    @NotNull
    E_2 getObservable();

    void showOverview(RoundOverview roundOverview);
}
