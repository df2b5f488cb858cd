/*
 * Receives a loaded league detail together with a Team, an app.competitions.model MarketStatus and
 * a list of RoundRobinLeague; no parameter carries a nullness annotation.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import app.competitions.model.MarketStatus;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;
import com.selvoro.cartolafc.team.team.Team;

import java.util.List;

public interface RoundRobinLeagueDetailListener {

    void onDetailLoaded(RoundRobinLeagueDetail detail, Team team, MarketStatus marketStatus, List<RoundRobinLeague> leagues);
}
