/*
 * Retrofit definition of the GET request that returns all rounds.
 */
package com.selvoro.cartolafc.remoterepository.round

import retrofit2.Call
import retrofit2.http.GET

interface RoundService {
    @GET("/rodadas")
    fun getRounds() : Call<List<RoundVO>>
}
