/*
 * Retrofit interface for reactivating a league by slug: POST sends a WithoutCaptainBodyModel body,
 * DELETE sends none, and both calls target the same path.
 */
package com.selvoro.cartolafc.api.auth.reactivate

import com.selvoro.cartolafc.api.auth.reactivate.model.WithoutCaptainBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ReactivationServiceAPI {

    /**
     * Retrofit URL-encodes the slug into the path because encoded is not set, and the Retrofit
     * instance's converter serializes the body.
     */
    @POST("/auth/reativar/liga/{slug}")
    fun post(
            @Header("Authorization") token: String,
            @Path("slug") slug: String,
            @Body flag: WithoutCaptainBodyModel
    ): Call<Unit>

    @DELETE("/auth/reativar/liga/{slug}")
    fun delete(
            @Header("Authorization") token: String,
            @Path("slug") slug: String
    ): Call<Unit>

}
