/*
 * Describes one Retrofit GET request that returns recommended videos for a user and round id as a
 * list.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.globoab.minelia

import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationVideoResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationMineLiaServiceAPI {

    /**
     * Every argument is required here, so each caller picks the response format and the limit
     * itself.
     */
    @GET("/v3/globocom/ab/ELRAVEX-POS-RODADA-ANDROID-user")
    fun getPastRound(
        @Query("anchors.user") user: String,
        @Query("anchors.rodada_id") roundId: Int,
        @Query("responseFormat") format: String,
        @Query("limit") limit: Int
    ): Call<List<RecommendationVideoResponseModel>>
}
