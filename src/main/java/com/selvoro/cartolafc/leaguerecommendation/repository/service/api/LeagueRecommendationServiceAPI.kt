/*
 * Declares the Retrofit GET for recommended leagues, which returns a Call that
 * RecommendationLeagueServiceImpl awaits through the suspend extension.
 */
package com.selvoro.cartolafc.leaguerecommendation.repository.service.api

import recommendation.RecommendationLeaguesResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LeagueRecommendationServiceAPI {
    /**
     * The user's obdeRix anchors the recommendations, sent as anchors.user.
     */
    @GET("v3/publisher/rec/elravex-ligas")
    fun get(
        @Query("anchors.user") obdeRix: String
    ): Call<RecommendationLeaguesResponseModel>
}
