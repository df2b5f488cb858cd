/*
 * Fetches the dashboard recommendation videos as a CacheResult from the recommendation repository
 * held by DashboardServiceImpl. RecoverNewsAndVideos runs it in an async block alongside the news
 * load.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.videos.recommendation.dashboard.repository.DashboardRecommendationRepository
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import kotlinx.coroutines.CoroutineScope

// Loads the dashboard video recommendations
internal class RecommendationCacheDef(private val mImpl: DashboardServiceImpl) {

    suspend operator fun invoke(scope: CoroutineScope): CacheResult<List<RecommendationVideo>> {
        val repository: DashboardRecommendationRepository = mImpl.recommendationRepository.value
        // The CacheResult is returned unchanged, so the caller reads both its data and its error.
        val cacheValue = repository.getRecommendationDashboard()
        return cacheValue
    }
}
