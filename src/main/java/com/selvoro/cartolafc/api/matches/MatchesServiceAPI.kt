/*
 * Retrofit GET for the match list, which sends nothing until the returned Call is executed or
 * enqueued.
 */
package com.selvoro.cartolafc.api.matches

import com.selvoro.cartolafc.api.matches.model.GetMatchesResponseModel
import retrofit2.Call
import retrofit2.http.GET

interface MatchesServiceAPI {

    @GET("/partidas")
    fun get(): Call<GetMatchesResponseModel>

}
