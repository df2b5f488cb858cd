/*
 * Hands over remainingTeams, the RankingTeam performance entries and an isZeroToken flag; neither
 * list is annotated @NotNull.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RankingTeam;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team;

import java.util.List;

public interface RankingListener {

    void onRankingLoaded(List<Team> remainingTeams, List<RankingTeam> performanceEntries, boolean isZeroToken);
}
