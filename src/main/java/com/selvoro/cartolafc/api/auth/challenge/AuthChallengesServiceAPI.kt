/*
 * Retrofit interface that GETs the competitions path, sending the token as the Authorization
 * header.
 */
package com.selvoro.cartolafc.api.auth.challenge

import com.selvoro.cartolafc.api.auth.challenge.model.GetAuthChallengeResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthChallengesServiceAPI {

    /**
     * The JSON array response is read into a list.
     */
    @GET("/auth/competicoes")
    fun get(
            @Header("Authorization") token: String
    ): Call<List<GetAuthChallengeResponseModel>>
}
