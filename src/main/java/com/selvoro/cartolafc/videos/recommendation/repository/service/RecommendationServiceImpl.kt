/*
 * Fetches recommendation videos from two remote APIs, one for round tips and one for past rounds,
 * and maps each response item to a RecommendationVideo. Each method first builds a user value from
 * the signed-in user's obdeRix. It passes that value with the round, the limit and a fixed format
 * query, waits for the reply through suspend, then maps the items along with their positions.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service

import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.globoab.minelia.RecommendationMineLiaServiceAPI
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.globoab.roundtips.RecommendationRoundTipsServiceAPI
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationVideoResponseModel
import com.selvoro.cartolafc.videos.recommendation.repository.service.mapper.RecommendationMapper

/**
 * Implements Recommendation service
 */
class RecommendationServiceImpl(
    private val recommendationMineLiaServiceAPI: RecommendationMineLiaServiceAPI,
    private val recommendationRoundTipsServiceAPI: RecommendationRoundTipsServiceAPI,
    private val auth: Auth,
): RecommendationService {

    companion object {
        /**
         * Sent as the format parameter on both API calls.
         */
        private const val FORMAT_QUERY = "legacyPublishing"
    }

    /**
     * Runs on every request, so the user is fetched again each time and not kept between calls.
     */
    private suspend fun getUser() = ElravexHeader.buildUser(obdeRix = auth.fetchUser().obdeRix)

    /**
     * mapIndexed gives the mapper each item's zero-based position, so the first video in the reply
     * gets index 0.
     */
    override suspend fun getRoundTipsRecommendations(
        roundId: Int,
        limit: Int
    ): List<RecommendationVideo> = recommendationRoundTipsServiceAPI.get(
        user = getUser(),
        roundId = roundId,
        format = FORMAT_QUERY,
        limit = limit
    ).suspend().mapIndexed { index: Int, recommendation: RecommendationVideoResponseModel ->
        RecommendationMapper.from(index, recommendation)
    }

    override suspend fun getPastRoundRecommendations(
        roundId: Int,
        limit: Int
    ): List<RecommendationVideo> = recommendationMineLiaServiceAPI.getPastRound(
        user = getUser(),
        roundId = roundId,
        format = FORMAT_QUERY,
        limit = limit
    ).suspend().mapIndexed { index: Int, recommendation: RecommendationVideoResponseModel ->
        RecommendationMapper.from(index, recommendation)
    }
}
