/*
 * Pushes an updated league detail with a round number, an isMercadoOpen flag, and the start, end
 * and season rounds, all passed as plain ints.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import org.jetbrains.annotations.NotNull;

public interface RoundRobinLeagueDetailUpdateListener {

    void onDetailUpdated(
            @NotNull RoundRobinLeagueDetail newDetail,
            int round,
            boolean isMercadoOpen,
            int startRound,
            int endRound,
            int seasonRound
    );
}
