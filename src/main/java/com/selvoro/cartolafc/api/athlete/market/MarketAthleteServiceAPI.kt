/*
 * Declares a Retrofit call that fetches the whole athlete market as one response.
 */
package com.selvoro.cartolafc.api.athlete.market

import com.selvoro.cartolafc.api.athlete.market.model.GetAthleteMarketResponse
import retrofit2.Call
import retrofit2.http.GET

interface MarketAthleteServiceAPI {

    @GET("/atletas/mercado")
    fun get(): Call<GetAthleteMarketResponse>

}
