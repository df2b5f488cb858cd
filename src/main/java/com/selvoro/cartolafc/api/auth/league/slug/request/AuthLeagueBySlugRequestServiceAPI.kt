/*
 * Retrofit service that POSTs to the league request endpoint for one league, passing the token
 * unchanged as the Authorization header.
 */
package com.selvoro.cartolafc.api.auth.league.slug.request

import com.selvoro.cartolafc.api.exception.DefaultErrorResponseModel
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthLeagueBySlugRequestServiceAPI {

    /**
     * {slug} is filled from the slug argument, and the response body is parsed as
     * DefaultErrorResponseModel.
     */
    @POST("/auth/liga/{slug}/pedido")
    fun post(@Header("Authorization") token: String, @Path("slug") slug: String): Call<DefaultErrorResponseModel>
}
