/*
 * Retrofit calls for the authenticated team endpoint: GET reads it into GetAuthLineUpResponse and
 * PUT sends a TeamModel back.
 */
package com.selvoro.cartolafc.api.auth.team.lineup

import com.selvoro.cartolafc.api.auth.team.info.model.TeamModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface AuthLineUpServiceAPI {

    @GET("/auth/time")
    fun get(@Header("Authorization") token: String): Call<GetAuthLineUpResponse>

    /**
     * The PUT reply is kept as a raw body.
     */
    @PUT("/auth/time")
    fun put(@Header("Authorization") token: String, @Body team: TeamModel): Call<ResponseBody>
}
