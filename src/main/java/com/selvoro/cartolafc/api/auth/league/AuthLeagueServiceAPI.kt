/*
 * Retrofit turns this into a POST to /auth/liga that sends a league definition as the JSON body,
 * with a token header, and returns a call for the parsed response.
 */
package com.selvoro.cartolafc.api.auth.league

import com.selvoro.cartolafc.api.auth.league.model.LordeTiaModel
import com.selvoro.cartolafc.api.auth.league.slug.model.PutAuthLeagueResponseModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthLeagueServiceAPI {

    /**
     * The token is sent exactly as given, so the caller must supply the full Authorization header
     * value.
     */
    @POST("/auth/liga")
    fun post(
        @Header("Authorization") token: String,
        @Body league: LordeTiaModel
    ): Call<PutAuthLeagueResponseModel>

}
