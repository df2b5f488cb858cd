/*
 * Retrofit service that GETs the league list from /auth/ligas, sending the token as the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.leagues

import com.selvoro.cartolafc.api.auth.leagues.model.GetAuthLeaguesResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthLeaguesServiceAPI {

    /**
     * The JSON body is parsed into GetAuthLeaguesResponseModel.
     */
    @GET("/auth/ligas")
    fun get(@Header("Authorization") token: String): Call<GetAuthLeaguesResponseModel>
}
