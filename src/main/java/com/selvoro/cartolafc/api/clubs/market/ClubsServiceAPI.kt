/*
 * Declares a Retrofit call to /clubes/mercado that returns the same string-keyed ClubModel map.
 */
package com.selvoro.cartolafc.api.clubs.market

import com.selvoro.cartolafc.api.clubs.model.ClubModel

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET

interface ClubsServiceAPI {

    @GET("/clubes/mercado")
    fun get(): Call<HashMap<String, ClubModel>>
}
