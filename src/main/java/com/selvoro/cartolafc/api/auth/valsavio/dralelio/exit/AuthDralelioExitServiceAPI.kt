/*
 * Retrofit endpoint that POSTs a Gson-serialized id to the exit path with an Authorization token;
 * Call<Unit> parses no response body.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.model.AuthDralelioExitPostModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthDralelioExitServiceAPI {

    @POST("/auth/palpites/bolao/sair")
    fun post(
        @Header("Authorization") token: String,
        @Body body: AuthDralelioExitPostModel
    ): Call<Unit>
}
