/*
 * Retrofit endpoint that sends an authorized DELETE whose Gson-serialized body names the target
 * id.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.model.AuthDralelioDeletePostModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header

interface AuthDralelioDeleteServiceAPI {

    @HTTP(method = "DELETE", path = "/auth/palpites/bolao/excluir", hasBody = true)
    fun delete(
        @Header("Authorization") token: String,
        @Body body: AuthDralelioDeletePostModel
    ): Call<Unit>
}
