/*
 * Retrofit interface for a user's competition invitations: list them, accept one with PUT, or
 * decline one with DELETE. Every call sends the token in the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague

import com.selvoro.cartolafc.api.auth.roundrobinleague.model.RoundRobinLeagueInvitationModel
import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface RoundRobinLeagueInvitationsServiceAPI {

    @GET("/auth/competicoes/convites")
    fun get(@Header("Authorization") token: String): Call<List<RoundRobinLeagueInvitationModel>>

    /**
     * Accept and decline share the same path, with the numeric id as the last segment, and both
     * read the reply as DefaultErrorResponseModel.
     */
    @PUT("/auth/competicoes/convites/{id}")
    fun accept(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Call<DefaultErrorResponseModel>

    @DELETE("/auth/competicoes/convites/{id}")
    fun decline(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Call<DefaultErrorResponseModel>
}
