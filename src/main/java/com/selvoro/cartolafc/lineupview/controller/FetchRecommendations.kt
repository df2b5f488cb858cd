/*
 * Fetches round-tip recommendation videos for the current round, which it reads from the market
 * status result.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import app.competitions.model.MarketStatus
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import kotlinx.coroutines.Deferred

suspend fun LineUpController.fetchRecommendations(marketDef: Deferred<CachedData<MarketStatus>>): CachedData<List<RecommendationVideo>> {
    // Suspends until the market Deferred completes; if that Deferred failed, await rethrows its
    // exception here.
    return recommendationRepository.getRoundTipsRecommendations(marketDef.await().data.currentRound)
}
