/*
 * Defines the suspend contract for loading the dashboard's recommendation list. Its builder pairs
 * the shared recommendationHighlightServiceAPI from RecommendationAPI with the supplied Auth in
 * RecommendationHighlightServiceImpl.
 */
package com.selvoro.cartolafc.videos.recommendation.dashboard.service

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.repository.service.retrofit.RecommendationAPI

internal interface DashboardRecommendationService {
    suspend fun getRecommendationDashboard(): List<RecommendationVideo>

    class Builder {

        // Must be set through setProvider before build(), or the lateinit access throws.
        private lateinit var provider: Auth
        fun setProvider(provider: Auth) =
            apply { this.provider = provider }

        fun build(): DashboardRecommendationService {
            val dashboardRecommendationAPI = RecommendationAPI.recommendationHighlightServiceAPI
            return RecommendationHighlightServiceImpl(dashboardRecommendationAPI, provider)
        }
    }
}
