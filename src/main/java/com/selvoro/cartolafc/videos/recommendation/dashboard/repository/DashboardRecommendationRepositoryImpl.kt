/*
 * Fetches the recommendation dashboard through a CacheFlow. Each call builds fresh CacheOptions
 * whose loader calls the remote service. Those options go to the flow's execute, whose result
 * comes back wrapped in CachedData.
 */
package com.selvoro.cartolafc.videos.recommendation.dashboard.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.videos.recommendation.dashboard.service.DashboardRecommendationService
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo

internal class DashboardRecommendationRepositoryImpl(
    private val dashboardRecommendationService: DashboardRecommendationService,
    private val recommendationCacheFlow: CacheFlow<List<RecommendationVideo>>
) : DashboardRecommendationRepository {

    // Cached for five minutes
    private fun createOptions() = CacheOptions(
        "recommendation_dashboard_id",
        300000L
    ) {
        // This lambda is only the loader handed to CacheOptions, so nothing is requested when the
        // options are built. The network call runs only if the cache flow invokes it.
        dashboardRecommendationService.getRecommendationDashboard()
    }

    private suspend fun getFromCache(cacheOptions: CacheOptions<List<RecommendationVideo>>) : CachedData<List<RecommendationVideo>> {
        return recommendationCacheFlow.execute(cacheOptions)
    }

    override suspend fun getRecommendationDashboard(): CachedData<List<RecommendationVideo>> = getFromCache(createOptions())
}
