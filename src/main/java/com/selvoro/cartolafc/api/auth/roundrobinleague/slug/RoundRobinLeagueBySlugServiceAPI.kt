/*
 * Retrofit calls for one league addressed by its slug: fetch, replace, delete, and remove or
 * invite participants by id list. Each method sends the given token unchanged as the Authorization
 * header and returns a Call that does nothing until executed or enqueued.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug

import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model.RoundRobinLeagueBySlugModel
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model.RoundRobinLeagueBySlugPostModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RoundRobinLeagueBySlugServiceAPI {

    @GET("/auth/competicoes/pontoscorridos/slug/{slug}")
    fun get(@Header("Authorization") token: String, @Path("slug") slug: String): Call<RoundRobinLeagueBySlugModel>

    @DELETE("/auth/competicoes/pontoscorridos/slug/{slug}")
    fun delete(@Header("Authorization") token: String, @Path("slug") slug: String): Call<Unit>

    @PUT("/auth/competicoes/pontoscorridos/slug/{slug}")
    fun put(@Header("Authorization") token: String, @Path("slug") slug: String, @Body league: RoundRobinLeagueBySlugPostModel): Call<Unit>

    /**
     * Removal uses PUT, not DELETE, with a JSON array of ids as the body.
     */
    @PUT("/auth/competicoes/pontoscorridos/slug/{slug}/removerparticipante")
    fun ban(@Header("Authorization") token: String, @Path("slug") slug: String, @Body idList: List<Int>): Call<Unit>

    /**
     * Takes the same id-list body as ban, but POSTs to the invite path.
     */
    @POST("/auth/competicoes/pontoscorridos/slug/{slug}/convidar")
    fun invite(@Header("Authorization") token: String, @Path("slug") slug: String, @Body idList: List<Int>): Call<Unit>
}
