/*
 * Retrofit call listing the highlighted substitute athletes, in the same entry shape as the
 * starters call.
 */
package com.selvoro.cartolafc.api.auth.market.highlights.substitutes

import com.selvoro.cartolafc.api.auth.market.highlights.model.MisaRioModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthMarketHighlightsSubstitutesServiceAPI {
    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @GET("auth/mercado/destaques/reservas")
    fun get(@Header("Authorization") token: String): Call<List<MisaRioModel>>
}
