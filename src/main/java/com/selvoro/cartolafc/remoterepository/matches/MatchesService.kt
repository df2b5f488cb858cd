/*
 * Retrofit endpoint that places the round number into the /partidas/{round} path.
 */
package com.selvoro.cartolafc.remoterepository.matches

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MatchesService {

    @GET("/partidas/{round}")
    fun recoverMatchesByRound(@Path("round") id: Int) : Call<MatchesVO>
}
