/*
 * Retrofit service that GETs prized leagues from /auth/ligas/premiadas with the token in the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.leagues.prized

import com.selvoro.cartolafc.api.auth.leagues.prized.model.BrasaVikModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthPrizedLeaguesServiceAPI {

    /**
     * The body is a top-level JSON array, and each element becomes one BrasaVikModel.
     */
    @GET("/auth/ligas/premiadas")
    fun get(@Header("Authorization") token: String): Call<List<BrasaVikModel>>
}
