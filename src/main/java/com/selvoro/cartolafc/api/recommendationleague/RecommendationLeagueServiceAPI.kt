/*
 * Declares a Retrofit GET that fetches one league's details by numeric id.
 */
package com.selvoro.cartolafc.api.recommendationleague

import com.selvoro.cartolafc.api.recommendationleague.model.RecommendationLeagueResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RecommendationLeagueServiceAPI {

    /**
     * The id is substituted into the path, and the leading slash makes the path resolve from the
     * base URL's host root.
     */
    @GET("/liga/{liga_id}")
    fun getLeagueDetails(
            @Path("liga_id") leagueId: Int
    ): Call<RecommendationLeagueResponseModel>
}
