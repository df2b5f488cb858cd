/*
 * Declares a Retrofit call for the athlete market of one home and visiting club pairing.
 */
package com.selvoro.cartolafc.api.athlete.market.houseclubid.visitingclubid

import com.selvoro.cartolafc.api.athlete.market.model.GetAthleteMarketResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketAthleteByMatchServiceAPI {

    /**
     * Argument order matters: (3, 7) requests /atletas/mercado/3/7, home club first.
     */
    @GET("/atletas/mercado/{houseClubId}/{visitingClubId}")
    fun get(
        @Path("houseClubId") houseClubId: Int,
        @Path("visitingClubId") visitingClubId: Int
    ): Call<GetAthleteMarketResponse>
}
