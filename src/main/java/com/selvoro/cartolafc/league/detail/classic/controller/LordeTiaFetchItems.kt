/*
 * Suspending extension functions on LordeTiaController that each forward one fetch to one of the
 * controller's repositories, so callers can launch them side by side. The exception is
 * regulationDef, which suspends until an already started league detail fetch completes and then
 * loads that league's regulation.
 */
package com.selvoro.cartolafc.league.detail.classic.controller

import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.league.LeagueEntry
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.sponsors.regulation.repository.model.LeagueRegulation
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import kotlinx.coroutines.Deferred

suspend fun LordeTiaController.leagueDetailDef(slug: String) =
    myLeaguesRepository.getLeagueDetail(slug)

suspend fun LordeTiaController.rankedLeagueDetailDef(slug: String,
    rankingType: RankingType
) =
    myLeaguesRepository.getLeagueDetailByRanking(slug, rankingType)

suspend fun LordeTiaController.leagueInviteDef() =
    leagueInviteRepository.getInvite()

/**
 * Only the entry's teamId is used, paired with the round the caller passes.
 */
suspend fun LordeTiaController.lineupDef(team: LeagueEntry, currentRound: Int) =
    lineUpByIdRepository.getLineupByRound(team.teamId, currentRound)

suspend fun LordeTiaController.marketStatusDef() =
    marketStatusRepository.getMarketStatus()

suspend fun LordeTiaController.myLeaguesDef() =
    myLeaguesRepository.getLeagues()

suspend fun LordeTiaController.regulationDef(
    leagueDetailDef: Deferred<CacheResult<LeagueDetail>>
): CacheResult<LeagueRegulation>? {
    // Suspends until the league detail fetch finishes, so regulation loading always follows it.
    val result = leagueDetailDef.await().value

    // Returns null when the detail has no editorial or no regulationId; otherwise the id is
    // converted with toInt before the lookup.
    result.editorial?.regulationId?.let { regulationId ->
        return regulationRepository.getRegulation(regulationId.toInt())
    }

    return null
}

suspend fun LordeTiaController.teamDef() =
    teamRepository.getTeam()
