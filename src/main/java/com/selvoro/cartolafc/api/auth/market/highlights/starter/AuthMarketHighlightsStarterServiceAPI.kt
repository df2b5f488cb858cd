/*
 * Retrofit call listing the highlighted starting athletes, parsed as MisaRioModel entries.
 */
package com.selvoro.cartolafc.api.auth.market.highlights.starter

import com.selvoro.cartolafc.api.auth.market.highlights.model.MisaRioModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthMarketHighlightsStarterServiceAPI {
    /**
     * The caller supplies the whole Authorization header value.
     */
    @GET("auth/mercado/destaques/titulares")
    fun get(@Header("Authorization") token: String): Call<List<MisaRioModel>>
}
