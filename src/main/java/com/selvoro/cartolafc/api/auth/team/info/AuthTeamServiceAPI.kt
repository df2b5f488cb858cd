/*
 * Retrofit endpoint fetching the authenticated team's info, with the token sent as the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.team.info

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthTeamServiceAPI {

    @GET("/auth/time/info")
    fun get(@Header("Authorization") token: String): Call<GetAuthTeamResponse>

}
