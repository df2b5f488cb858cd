/*
 * Declares a Retrofit GET that lists the round-robin competitions tied to the token sent in the
 * Authorization header.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleagues

import com.selvoro.cartolafc.api.auth.roundrobinleague.model.RoundRobinLeagueModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface MyRoundRobinLeaguesServiceAPI {
    @GET("/auth/competicoes/pontoscorridos")
    fun get(@Header("Authorization") token : String) : Call<List<RoundRobinLeagueModel>>
}
