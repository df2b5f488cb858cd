/*
 * Declares a Retrofit GET call to the finished knockout competitions endpoint, returning a list of
 * league models.
 */
package com.selvoro.cartolafc.api.auth.competition.knockout.finished

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthKnockoutFinished {
    @GET("/auth/competicoes/mata-mata/finalizados")
    fun get(@Header("Authorization") token: String): Call<List<LeagueModel>>
}
