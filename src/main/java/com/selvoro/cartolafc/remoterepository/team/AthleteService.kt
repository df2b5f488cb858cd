/*
 * Retrofit interface with a single GET of the scored-athletes endpoint, returned as a Call.
 */
package com.selvoro.cartolafc.remoterepository.team

import retrofit2.Call
import retrofit2.http.GET

interface AthleteService {
    @GET("/atletas/pontuados")
    fun getScoredAthletes(): Call<ScoredAthletesVO>
}
