/*
 * Declares a Retrofit GET to /ligas/ultimas that fetches recent leagues without sending an
 * Authorization header.
 */
package com.selvoro.cartolafc.api.leagues.lasts

import com.selvoro.cartolafc.api.leagues.lasts.model.LastCreatedResponseModel
import retrofit2.Call
import retrofit2.http.GET

internal interface LastCreatedServiceApi {

    @GET("/ligas/ultimas")
    fun get(): Call<LastCreatedResponseModel>
}
