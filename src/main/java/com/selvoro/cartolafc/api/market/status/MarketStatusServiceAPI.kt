/*
 * Retrofit interface that fetches the market status as a MarketStatusModel, with no parameters.
 */
package com.selvoro.cartolafc.api.market.status

import com.selvoro.cartolafc.api.market.status.model.MarketStatusModel
import retrofit2.Call
import retrofit2.http.GET

interface MarketStatusServiceAPI {

    @GET("/mercado/status")
    fun get(): Call<MarketStatusModel>
}
