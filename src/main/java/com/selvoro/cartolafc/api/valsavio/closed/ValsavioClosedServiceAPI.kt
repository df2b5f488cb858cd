/*
 * Declares a Retrofit GET on /palpites/encerrados returning a GetValsavioClosedResponseModel call
 * that the caller must execute or enqueue.
 */
package com.selvoro.cartolafc.api.valsavio.closed

import com.selvoro.cartolafc.api.valsavio.closed.model.GetValsavioClosedResponseModel
import retrofit2.Call
import retrofit2.http.GET

interface ValsavioClosedServiceAPI {

    @GET("/palpites/encerrados")
    fun get(): Call<GetValsavioClosedResponseModel>

}
