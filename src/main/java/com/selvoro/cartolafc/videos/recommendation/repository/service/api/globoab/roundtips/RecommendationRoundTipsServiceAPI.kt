/*
 * Describes a Retrofit GET request for a list of recommended videos keyed by user and round id.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.globoab.roundtips

import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationVideoResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationRoundTipsServiceAPI {

    /**
     * When a caller omits format, Kotlin passes "legacy" before Retrofit builds the query; limit
     * must always be given.
     */
    @GET("/v3/globocom/ab/ELRAVEX-DICAS-RODADA-ANDROID-user")
    fun get(
        @Query("anchors.user") user: String,
        @Query("anchors.rodada_id") roundId: Int,
        @Query("responseFormat") format: String = "legacy",
        @Query("limit") limit: Int): Call<List<RecommendationVideoResponseModel>>
}
