/*
 * Retrofit endpoint that fetches the list of rounds from /rodadas.
 */
package com.selvoro.cartolafc.api.rounds

import com.selvoro.cartolafc.api.rounds.model.RoundModel
import retrofit2.Call
import retrofit2.http.GET

interface RoundServiceAPI {

    @GET("/rodadas")
    fun get(): Call<List<RoundModel>>

}
