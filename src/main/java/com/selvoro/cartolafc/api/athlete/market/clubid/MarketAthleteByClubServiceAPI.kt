/*
 * Declares a Retrofit call for the athlete market narrowed to one club.
 */
package com.selvoro.cartolafc.api.athlete.market.clubid

import com.selvoro.cartolafc.api.athlete.market.model.GetAthleteMarketResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketAthleteByClubServiceAPI {

    /**
     * The clubId argument fills the path, so 5 requests /atletas/mercado/5.
     */
    @GET("/atletas/mercado/{clubId}")
    fun get(
        @Path("clubId") clubId: Int
    ): Call<GetAthleteMarketResponse>

}
