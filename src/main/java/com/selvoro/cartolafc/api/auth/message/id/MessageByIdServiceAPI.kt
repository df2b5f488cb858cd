/*
 * Retrofit interface with POST and DELETE calls on the same message path; each call takes an
 * Authorization token and a numeric message id placed into the path.
 */
package com.selvoro.cartolafc.api.auth.message.id

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageByIdServiceAPI {

    /**
     * Both calls return Call<Unit>, so callers get only the outcome of the request and no parsed
     * model.
     */
    @POST("/auth/mensagem/{messageId}/")
    fun post(
            @Header("Authorization") token: String,
            @Path("messageId") messageId: Int
    ): Call<Unit>

    @DELETE("/auth/mensagem/{messageId}/")
    fun delete(
            @Header("Authorization") token: String,
            @Path("messageId") messageId: Int
    ): Call<Unit>
}
