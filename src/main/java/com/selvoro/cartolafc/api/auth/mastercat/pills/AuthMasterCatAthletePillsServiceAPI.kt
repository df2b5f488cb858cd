/*
 * Retrofit endpoint that returns an unexecuted Call for one round's pill data, sending the given
 * Authorization header value.
 */
package com.selvoro.cartolafc.api.auth.mastercat.pills

import com.selvoro.cartolafc.api.auth.mastercat.pills.model.GetAuthMasterCatAthletePillsResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AuthMasterCatAthletePillsServiceAPI {
    /**
     * The round argument fills the {rodada} segment, so round 5 requests
     * /auth/gatomestre/pilulas/5.
     */
    @GET("/auth/gatomestre/pilulas/{rodada}")
    fun get(
        @Header("Authorization") authorization: String,
        @Path("rodada") round: Int
    ): Call<GetAuthMasterCatAthletePillsResponseModel>
}
