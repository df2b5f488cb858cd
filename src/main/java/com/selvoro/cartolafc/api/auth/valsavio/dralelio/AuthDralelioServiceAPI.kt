/*
 * Declares a Retrofit service for one authenticated path, read with GET and written with POST.
 * Each call sends the caller's token as the Authorization header exactly as given.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.model.AuthDralelioPostModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.model.AuthDralelioPostResponseModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.model.DralelioListModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthDralelioServiceAPI {

    @GET("/auth/palpites/bolao")
    fun get(
        @Header("Authorization") token: String
    ): Call<DralelioListModel>

    /**
     * Uses the same path as the GET; the Retrofit instance's converter serializes the body.
     */
    @POST("/auth/palpites/bolao")
    fun post(
        @Header("Authorization") token: String,
        @Body body: AuthDralelioPostModel
    ): Call<AuthDralelioPostResponseModel>
}
