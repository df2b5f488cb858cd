/*
 * Module-internal Retrofit endpoint that puts athleteId into the path and parses the response as a
 * list of MelviVoModel.
 */
package com.selvoro.cartolafc.api.athlete.details.id

import com.selvoro.cartolafc.api.athlete.details.id.model.MelviVoModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AthleteDetailsByIdServiceAPI {

    /**
     * Gets the Athlete's Details given his id
     */
    @GET("/atletas/detalhes/{athlete_id}")
    fun get(@Path("athlete_id") athleteId: Int): Call<List<MelviVoModel>>
}
