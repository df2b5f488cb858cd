package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import org.jetbrains.annotations.NotNull;

public interface LordeTiaSummaryView {
    @NotNull
    E_2 getObservable();

    /**
     * Receives the whole LeagueDetail, the same type that feeds showRound and showSummary.
     */
    void showLeagueDetail(@NotNull LeagueDetail leagueDetail);
}
