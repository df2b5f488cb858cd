/*
 * Retrofit endpoint that GETs /auth/mitosescalados, sending the given token string as the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.aces

import com.selvoro.cartolafc.api.auth.aces.model.AuthAcesOfTheRoundResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthAcesOfTheRoundServiceAPI {
    @GET("/auth/mitosescalados")
    fun get(
        @Header("Authorization") token: String
    ): Call<AuthAcesOfTheRoundResponseModel>
}
