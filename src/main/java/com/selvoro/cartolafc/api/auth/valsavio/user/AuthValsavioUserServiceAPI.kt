/*
 * Declares two Retrofit calls on the same path, each taking the token as the Authorization header:
 * a GET that returns the response model, and a POST that sends the request model as JSON.
 */
package com.selvoro.cartolafc.api.auth.valsavio.user

import com.selvoro.cartolafc.api.auth.valsavio.user.model.GetAuthTornezoUserResponseModel
import com.selvoro.cartolafc.api.auth.valsavio.user.model.PostAuthTornezoUserRequestModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthValsavioUserServiceAPI {
    @GET("/auth/palpites/usuario")
    fun get(
        @Header(value = "Authorization") token: String
    ): Call<GetAuthTornezoUserResponseModel>

    /**
     * Returns Call<Unit>, so no response body is mapped.
     */
    @POST("/auth/palpites/usuario")
    fun post(
        @Header(value = "Authorization") token: String,
        @Body user: PostAuthTornezoUserRequestModel
    ): Call<Unit>
}
