/*
 * Retrofit endpoint for /palpites/destaques, parsed into GetValsavioResponseModel; the Call must
 * be executed or enqueued.
 */
package com.selvoro.cartolafc.api.gameover

import com.selvoro.cartolafc.api.valsavio.model.GetValsavioResponseModel
import retrofit2.Call
import retrofit2.http.GET

interface TornezoGameOverServiceAPI {

    @GET("/palpites/destaques")
    fun get(): Call<GetValsavioResponseModel>
}
