/*
 * Retrofit service fetching the matches of one round; the returned Call still has to be executed.
 */
package com.selvoro.cartolafc.api.matches.round

import com.selvoro.cartolafc.api.matches.model.GetMatchesResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MatchesByRoundServiceAPI {

    @GET("/partidas/{round}")
    fun recoverMatchesByRound(@Path("round") id: Int): Call<GetMatchesResponseModel>

}
