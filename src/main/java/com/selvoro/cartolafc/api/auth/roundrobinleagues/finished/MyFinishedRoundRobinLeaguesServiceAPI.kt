/*
 * Declares a Retrofit GET that lists the finished round-robin competitions tied to the token sent
 * in the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleagues.finished

import com.selvoro.cartolafc.api.auth.roundrobinleague.model.RoundRobinLeagueModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface MyFinishedRoundRobinLeaguesServiceAPI {
    @GET("/auth/competicoes/pontoscorridos/finalizadas")
    fun get(@Header("Authorization") token : String) : Call<List<RoundRobinLeagueModel>>
}
