/*
 * Gives participant and invited team lists, a starting ranking quantity and an isParticipant flag.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team;

import java.util.List;

public interface TeamsListener {

    void onTeamsLoaded(List<Team> participants, List<Team> invitedTeams, int startQuantityRankings, boolean isParticipant);
}
