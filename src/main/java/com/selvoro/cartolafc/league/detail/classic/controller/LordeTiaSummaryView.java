/*
 * Shows a non-null LeagueDetail and exposes an untyped MutableLiveData for observers.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import org.jetbrains.annotations.NotNull;

public interface LordeTiaSummaryView {
    @NotNull
    MutableLiveData getObservable();

    void showLeagueDetail(@NotNull LeagueDetail leagueDetail);
}
