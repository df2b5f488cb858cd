/*
 * Retrofit endpoint that GETs /atletas/pontuados and returns an unexecuted Call parsed into the
 * scored-athlete response.
 */
package com.selvoro.cartolafc.api.athlete.scored

import com.selvoro.cartolafc.api.athlete.scored.model.GetScoredAthleteResponseModel

import retrofit2.Call
import retrofit2.http.GET

interface ScoredAthleteServiceAPI {
    @GET("/atletas/pontuados")
    fun get(): Call<GetScoredAthleteResponseModel>
}
