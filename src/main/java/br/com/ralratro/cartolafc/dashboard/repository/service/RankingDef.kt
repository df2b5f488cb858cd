/*
 * Loads the ranking for the season named in a lineup response, suspending until that lineup load
 * has finished.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.lineup.repository.LineupResponse
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepository
import kotlinx.coroutines.Deferred

private suspend fun DashboardServiceImpl.rankingDef(
    rankingRepository: RankingRepository,
    lineupDef: Deferred<CacheResult<LineupResponse>>
): CacheResult<Ranking> {
    // Only the value is used, so any error carried by the lineup CacheResult is ignored here.
    val lineupResponse = lineupDef.await().value
    // A missing detail, info or season falls back to 0, which is still passed to load.
    val season = lineupResponse.detail?.info?.season ?: 0
    return rankingRepository.load(season)
}
