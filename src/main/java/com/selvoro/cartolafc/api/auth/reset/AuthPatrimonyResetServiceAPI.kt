/*
 * Retrofit calls that share one path: GET reads the user's reset status and POST asks for a reset,
 * both authorised by the same header.
 */
package com.selvoro.cartolafc.api.auth.reset

import com.selvoro.cartolafc.api.auth.reset.model.PatrimonyResetResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthPatrimonyResetServiceAPI {
    @GET("/auth/reset/cartoletas")
    fun get(@Header("Authorization") token: String): Call<PatrimonyResetResponse>

    /**
     * The Unit return type means no response body is read, so callers can only use the HTTP
     * status.
     */
    @POST("/auth/reset/cartoletas")
    fun post(@Header("Authorization") token: String): Call<Unit>
}
