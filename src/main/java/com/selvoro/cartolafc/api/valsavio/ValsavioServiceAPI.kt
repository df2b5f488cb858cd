/*
 * Declares a Retrofit GET on /palpites that yields a GetValsavioResponseModel call.
 */
package com.selvoro.cartolafc.api.valsavio

import com.selvoro.cartolafc.api.valsavio.model.GetValsavioResponseModel
import retrofit2.Call
import retrofit2.http.GET

interface ValsavioServiceAPI {

    @GET("/palpites")
    fun get(): Call<GetValsavioResponseModel>

}
