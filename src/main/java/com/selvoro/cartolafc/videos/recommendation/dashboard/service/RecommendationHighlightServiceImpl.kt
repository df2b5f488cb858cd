/*
 * Loads dashboard recommendations from the highlight API. It builds a user header from the Auth's
 * fetched user and awaits the call through the suspend extension. It then maps each returned item,
 * together with its position, via RecommendationMapper.from.
 */
package com.selvoro.cartolafc.videos.recommendation.dashboard.service

import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.highlight.RecommendationHighlightServiceAPI
import com.selvoro.cartolafc.videos.recommendation.repository.service.mapper.RecommendationMapper
import com.selvoro.cartolafc.api.retrofit.suspend

class RecommendationHighlightServiceImpl(
    private val recommendationHighlightServiceAPI: RecommendationHighlightServiceAPI,
    private val auth: Auth
) : DashboardRecommendationService {

    /**
     * The user header is rebuilt on every request from the current obdeRix.
     */
    private suspend fun getUser() = ElravexHeader.buildUser(auth.fetchUser().obdeRix)

    /**
     * mapIndexed passes both the index and the item, so the first returned item reaches
     * RecommendationMapper.from with index 0.
     */
    override suspend fun getRecommendationDashboard() =
        recommendationHighlightServiceAPI
            .getRecommendationHighlight(getUser())
            .suspend().mapIndexed(RecommendationMapper::from)
}
