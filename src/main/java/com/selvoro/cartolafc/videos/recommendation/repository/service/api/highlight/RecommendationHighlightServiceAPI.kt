/*
 * Describes a Retrofit GET request for a user's recommended videos, with no round or limit
 * parameter.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.highlight

import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationVideoResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationHighlightServiceAPI {

    /**
     * Omitting responseFormat sends "legacyPublishing" as the query value.
     */
    @GET("/v3/globocom/ab/ELRAVEX-DESTAQUE-DASHBOARD-V2-ANDROID-user")
    fun getRecommendationHighlight(
        @Query("anchors.user") user: String,
        @Query("responseFormat") responseFormat: String = "legacyPublishing"
    ): Call<List<RecommendationVideoResponseModel>>
}
