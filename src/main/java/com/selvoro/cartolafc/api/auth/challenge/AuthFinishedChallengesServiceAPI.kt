/*
 * Retrofit interface that GETs the finished-competitions path.
 */
package com.selvoro.cartolafc.api.auth.challenge

import com.selvoro.cartolafc.api.auth.challenge.model.GetAuthChallengeResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthFinishedChallengesServiceAPI {

    /**
     * It shares GetAuthChallengeResponseModel with AuthChallengesServiceAPI, so both array
     * responses are read into the same list type.
     */
    @GET("/auth/competicoes/finalizadas")
    fun get(
            @Header("Authorization") token: String
    ): Call<List<GetAuthChallengeResponseModel>>
}
