/*
 * Retrofit call that fetches the league list from the reactivation endpoint, decoded as
 * LeagueModel items, with the token sent as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.reactivate

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface RecoverReactivateLeaguesServiceApi {

    @GET("/auth/reativar/ligas")
    fun get(
            @Header("Authorization") token: String
    ): Call<List<LeagueModel>>

}
