/*
 * Retrofit declarations for a POST and a DELETE on the association sub-path of a league slug. Both
 * send the token as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.league.slug.association

import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthLeagueBySlugAssociationServiceAPI {

    /**
     * The reply is parsed as DefaultErrorResponseModel, the same as for the DELETE below.
     */
    @POST("/auth/liga/{slug}/associacao")
    fun post(
        @Header("Authorization") token: String,
        @Path("slug") slug: String
    ): Call<DefaultErrorResponseModel>

    @DELETE("/auth/liga/{slug}/associacao")
    fun delete(
        @Header("Authorization") token: String,
        @Path("slug") slug: String
    ): Call<DefaultErrorResponseModel>
}
