package com.selvoro.cartolafc.videos.recommendation.repository.service

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.repository.service.retrofit.RecommendationAPI

/**
 * Contract that Defines Base Actions for Recommendation Service Implementations
 */
interface RecommendationService {

    /**
     * Call setProvider before build. Otherwise reading the lateinit provider throws
     * UninitializedPropertyAccessException.
     */
    class Builder {

        private lateinit var provider: Auth

        fun setProvider(provider: Auth): Builder {
            this.provider = provider
            return this
        }

        /**
         * The post-round API backs getPastRoundRecommendations, and the round-tips API backs
         * getRoundTipsRecommendations. The provider is passed on as auth for user headers.
         */
        fun build(): RecommendationService {
            val recommendationPastRoundServiceAPI = RecommendationAPI.recommendationMineLiaServiceAPI
            val recommendationTipsServiceAPI = RecommendationAPI.recommendationRoundTipsServiceAPI
            return RecommendationServiceImpl(
                recommendationMineLiaServiceAPI = recommendationPastRoundServiceAPI,
                recommendationRoundTipsServiceAPI = recommendationTipsServiceAPI,
                auth = provider,
            )
        }
    }

    /**
     * Executes service call to load recommendation videos for a given round tip
     *
     * @param roundId Int round ID
     * @param limit Int maximum number of videos
     */
    suspend fun getRoundTipsRecommendations(
        roundId: Int,
        limit: Int
    ): List<RecommendationVideo>

    /**
     * Executes service call to load recommendation videos for a given past round
     *
     * @param roundId Int round ID
     * @param limit Int maximum number of videos
     */
    suspend fun getPastRoundRecommendations(
        roundId: Int,
        limit: Int
    ): List<RecommendationVideo>
}
