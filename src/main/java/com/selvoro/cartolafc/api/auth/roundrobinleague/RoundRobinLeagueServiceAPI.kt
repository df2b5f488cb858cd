/*
 * Retrofit interface that creates a round-robin league. It sends a RoundRobinLeagueModel as the
 * request body and the token in the Authorization header, and reads the reply as
 * PostAuthRoundRobinLeagueResponseModel.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague

import com.selvoro.cartolafc.api.auth.roundrobinleague.model.RoundRobinLeagueModel
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model.PostAuthRoundRobinLeagueResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RoundRobinLeagueServiceAPI {

    @POST("/auth/competicoes/pontoscorridos")
    fun post(
        @Header("Authorization") token: String,
        @Body league: RoundRobinLeagueModel
    ): Call<PostAuthRoundRobinLeagueResponseModel>
}
