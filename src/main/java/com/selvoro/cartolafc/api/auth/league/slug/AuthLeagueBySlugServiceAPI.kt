/*
 * Retrofit declarations for authenticated calls on a single league addressed by its slug: read it,
 * update it and delete it. Each method takes the token, which is sent unchanged as the
 * Authorization header, and the slug, which fills the path. Each returns a Call that does nothing
 * until the caller executes or enqueues it. The overloads share one path and differ only by an
 * extra query parameter or by the body type.
 */
package com.selvoro.cartolafc.api.auth.league.slug

import com.selvoro.cartolafc.api.auth.league.model.LeagueModel
import com.selvoro.cartolafc.api.auth.league.model.LordeTiaModel
import com.selvoro.cartolafc.api.auth.league.slug.model.GetAuthLeagueResponseModel
import com.selvoro.cartolafc.api.auth.league.slug.model.PutAuthLeagueResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthLeagueBySlugServiceAPI {

    @GET("/auth/liga/{slug}")
    fun get(
        @Header("Authorization") token: String,
        @Path("slug") slug: String
    ): Call<GetAuthLeagueResponseModel>

    /**
     * Same read, with orderBy added as a query parameter, so the request becomes
     * /auth/liga/{slug}?orderBy=value.
     */
    @GET("/auth/liga/{slug}")
    fun get(
        @Header("Authorization") token: String,
        @Path("slug") slug: String,
        @Query("orderBy") orderBy: String
    ): Call<GetAuthLeagueResponseModel>

    /**
     * The body is serialized by the Retrofit converter, and the reply carries only the league
     * slug.
     */
    @PUT("/auth/liga/{slug}")
    fun put(
        @Header("Authorization") token: String,
        @Path("slug") slug: String,
        @Body league: LordeTiaModel
    ): Call<PutAuthLeagueResponseModel>

    /** The same update with the whole league, as the league repository's service sends it. */
    @PUT("/auth/liga/{slug}")
    fun put(
        @Header("Authorization") token: String,
        @Path("slug") slug: String,
        @Body league: LeagueModel
    ): Call<PutAuthLeagueResponseModel>

    /**
     * Typed as Unit, so no reply body model is read.
     */
    @DELETE("/auth/liga/{slug}")
    fun delete(
        @Header("Authorization") token: String,
        @Path("slug") slug: String
    ): Call<Unit>
}
