/*
 * Retrofit endpoint that GETs scored athletes for one round, putting the round argument into the
 * path and reusing the scored-athlete response model.
 */
package com.selvoro.cartolafc.api.athlete.scored.round

import com.selvoro.cartolafc.api.athlete.scored.model.GetScoredAthleteResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ScoredAthleteByRoundServiceAPI {
    @GET("/atletas/pontuados/{round}")
    fun get(@Path("round") round: Int): Call<GetScoredAthleteResponseModel>
}
