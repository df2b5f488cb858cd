/*
 * Serves round-tip and past-round recommendation videos through one shared cache flow. Each public
 * method builds a CacheOptions value with a cache id made from the round and limit, a duration of
 * 5 * 60 * 1000 (300000), and a lambda that calls the matching service method. It then passes
 * those options to the cache flow's execute. The two paths differ only in the id prefix and in
 * which service method the lambda calls.
 */
package com.selvoro.cartolafc.videos.recommendation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.repository.service.RecommendationService

/**
 * Implements recommendation videos repository
 */
class RecommendationRepositoryImpl(
    private val recommendationService: RecommendationService,
    private val recommendationCacheFlow: CacheFlow<List<RecommendationVideo>>,
): RecommendationRepository {

    override suspend fun getRoundTipsRecommendations(
        roundId: Int,
        limit: Int
    ): CachedData<List<RecommendationVideo>> = getFromCache(
        options = createOptions(roundId = roundId, limit = limit)
    )

    override suspend fun getPastRoundsRecommendations(
        roundId: Int,
        limit: Int
    ): CachedData<List<RecommendationVideo>> = getFromRoundsCache(
        options = createOptionsPastRound(roundId = roundId, limit = limit)
    )

    /**
     * The service call sits inside a lambda, so building the options makes no request; the cache
     * flow decides whether and when to run it.
     */
    private fun createOptions(
        roundId: Int,
        limit: Int
    ) = CacheOptions<List<RecommendationVideo>> (
        cacheId = getCacheId(roundId = roundId, limit = limit),
        cacheDuration = 5 * 60 * 1000,
        serviceCall = {
            recommendationService.getRoundTipsRecommendations(roundId = roundId, limit = limit)
        }
    )

    private fun createOptionsPastRound(
        roundId: Int,
        limit: Int
    ) = CacheOptions<List<RecommendationVideo>> (
        cacheId = getPastRoundsCacheId(roundId = roundId, limit = limit),
        cacheDuration = 5 * 60 * 1000,
        serviceCall = {
            recommendationService.getPastRoundRecommendations(roundId = roundId, limit = limit)
        }
    )

    /**
     * For round 12 and limit 10 this gives recommendations_12_10, so each pair of round and limit
     * has its own entry.
     */
    private fun getCacheId(roundId: Int, limit: Int) = "recommendations_${roundId}_${limit}"

    /**
     * The extra matches segment keeps past-round entries apart from tip entries for the same round
     * and limit.
     */
    private fun getPastRoundsCacheId(roundId: Int, limit: Int) =
        "recommendations_matches_${roundId}_${limit}"

    private suspend fun getFromCache(options: CacheOptions<List<RecommendationVideo>>) =
        recommendationCacheFlow.execute(options = options)

    /**
     * Uses the same flow as getFromCache; only the cache id in the options tells the two kinds of
     * entry apart.
     */
    private suspend fun getFromRoundsCache(options: CacheOptions<List<RecommendationVideo>>) =
        recommendationCacheFlow.execute(options = options)
}
