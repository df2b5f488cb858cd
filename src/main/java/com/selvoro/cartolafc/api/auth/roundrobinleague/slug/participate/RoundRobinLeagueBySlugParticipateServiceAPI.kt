/*
 * Declares Retrofit calls that join or leave a round-robin competition named by its slug, sending
 * the caller's token in the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.participate

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface RoundRobinLeagueBySlugParticipateServiceAPI {
    /**
     * The slug fills the path, and the response body is discarded as Unit.
     */
    @PUT("/auth/competicoes/pontoscorridos/slug/{slug}/entrar")
    fun participate(@Header("Authorization") token : String, @Path("slug") slug : String) : Call<Unit>

    @PUT("/auth/competicoes/pontoscorridos/slug/{slug}/sair")
    fun leave(@Header("Authorization") token : String, @Path("slug") slug : String) : Call<Unit>
}
