/*
 * Fetches a team's lineup for the round given by an already-started market-status Deferred.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.team.Team
import app.competitions.model.MarketStatus
import kotlinx.coroutines.Deferred

/**
 * Awaiting first means a failed market-status Deferred rethrows here, and no lineup is fetched.
 */
internal suspend fun RoundRobinLeagueController.lineupDef(
    team: Team,
    marketStatusDef: Deferred<CachedData<MarketStatus>>
) = lineUpByIdRepository.fetch(team.id, marketStatusDef.await().data.currentRound)
