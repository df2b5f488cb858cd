/*
 * Retrofit interface that fetches the highlighted leagues as a list of LeagueModel, with no
 * parameters.
 */
package com.selvoro.cartolafc.api.leagues.highlight

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import retrofit2.Call
import retrofit2.http.GET

interface HighlightServiceAPI {

    @GET("/ligas/destaques")
    fun get(): Call<List<LeagueModel>>
}
