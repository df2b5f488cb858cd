/*
 * Retrofit GET authorized by a header token; Gson parses the response into a wrapper holding a
 * list from its boloes field.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.finished

import com.selvoro.cartolafc.api.auth.valsavio.dralelio.finished.model.FinishedDralelioListModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface AuthFinishedDralelioServiceAPI {

    @GET("/auth/palpites/boloes/encerrados")
    fun get(@Header("Authorization") token: String): Call<FinishedDralelioListModel>
}
