/*
 * Signals a round switch with the league detail for that round and the round number that was
 * requested.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import org.jetbrains.annotations.NotNull;

public interface RoundChangeListener {

    void onRoundChanged(@NotNull RoundRobinLeagueDetail detailRound, int requestedRound);
}
