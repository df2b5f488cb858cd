/*
 * Declares a Retrofit GET endpoint that fetches one detail model, chosen by a slug.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.model.DralelioDetailModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AuthDralelioBySlugServiceAPI {
    /**
     * Retrofit URL-encodes the slug value before inserting it into the {slug} path segment.
     */
    @GET("/auth/palpites/bolao/{slug}")
    fun get(
        @Header(value = "Authorization") token: String,
        @Path(value = "slug") slug: String
    ): Call<DralelioDetailModel>
}
