/*
 * Declares a Retrofit call to /competicoes/ultimas whose JSON body Gson reads into a
 * LastCreatedResponseModel.
 */
package com.selvoro.cartolafc.api.competitions.lastcreated

import com.selvoro.cartolafc.api.competitions.lastcreated.model.LastCreatedResponseModel

import retrofit2.Call
import retrofit2.http.GET

interface LastCreatedServiceApi {

    @GET("/competicoes/ultimas")
    fun get(): Call<LastCreatedResponseModel>
}
