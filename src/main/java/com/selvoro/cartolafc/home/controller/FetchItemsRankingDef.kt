/*
 * Fetches a ranking that depends on the shared lineup result. It waits for the lineup, then passes
 * that lineup's ranking id to the ranking repository.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.ranking.Ranking
import kotlinx.coroutines.Deferred

internal class FetchItemsRankingDef(
    private val controller: HomeController,
    private val lineupDef: Deferred<CachedData<LineUpOutput>>
) {

    /**
     * If the lineup deferred failed or was cancelled, await rethrows that exception here, so no
     * ranking fetch is made.
     */
    suspend operator fun invoke(): CachedData<Ranking> = controller.rankingRepository.fetchRanking(
        lineupDef.await().data.rankings.ranking.id
    )

}
