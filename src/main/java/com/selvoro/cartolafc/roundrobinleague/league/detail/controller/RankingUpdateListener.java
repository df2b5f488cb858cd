/*
 * Reports a refreshed ranking with its performance entries, remaining teams, team info, market
 * StatusEnum, an early-reload flag and the round as a String.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RankingTeam;
import com.selvoro.cartolafc.team.team.Team;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RankingUpdateListener {

    /**
     * Two Team classes meet here: teamInfo uses the imported team.team.Team, so remainingTeams
     * must spell out the myleagues model Team in full.
     */
    void onRankingUpdated(
            List<RankingTeam> performanceEntries,
            List<com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team> remainingTeams,
            @NotNull Team teamInfo,
            @NotNull StatusEnum marketStatus,
            boolean isEarlyReload,
            String leagueDetailRound
    );
}
