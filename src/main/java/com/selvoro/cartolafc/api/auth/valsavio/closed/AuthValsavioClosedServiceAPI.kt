/*
 * Declares one authenticated Retrofit GET for closed palpites, whose entries add points and
 * correctness to the open fields.
 */
package com.selvoro.cartolafc.api.auth.valsavio.closed

import com.selvoro.cartolafc.api.auth.valsavio.closed.model.AuthValsavioClosedResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthValsavioClosedServiceAPI {

    /**
     * The token is passed unchanged as the Authorization header, as in the open endpoint.
     */
    @GET("/auth/palpites/encerrados")
    fun get(@Header("Authorization") token: String): Call<AuthValsavioClosedResponseModel>

}
