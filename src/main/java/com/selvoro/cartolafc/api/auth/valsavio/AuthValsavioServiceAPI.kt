/*
 * Declares one authenticated Retrofit GET for the open palpites, parsed into
 * AuthValsavioResponseModel.
 */
package com.selvoro.cartolafc.api.auth.valsavio

import com.selvoro.cartolafc.api.auth.valsavio.model.AuthValsavioResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthValsavioServiceAPI {

    /**
     * The token goes unchanged into the Authorization header.
     */
    @GET("/auth/palpites")
    fun get(@Header("Authorization") token: String): Call<AuthValsavioResponseModel>

}
