/*
 * Shows a LeagueDetail for one round number and exposes an untyped MutableLiveData.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import org.jetbrains.annotations.NotNull;

public interface ClassicRoundView {
    @NotNull
    MutableLiveData getObservable();

    void showRound(@NotNull LeagueDetail leagueDetail, int round);
}
