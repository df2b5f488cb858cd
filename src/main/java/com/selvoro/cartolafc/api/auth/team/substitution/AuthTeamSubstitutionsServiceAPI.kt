/*
 * Declares a Retrofit call that lists the authenticated team's substitutions, sending the given
 * token as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.team.substitution

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthTeamSubstitutionsServiceAPI {

    @GET("/auth/time/substituicoes")
    fun get(@Header("Authorization") token: String): Call<List<SubstitutionModel>>
}
