/*
 * Same lineup lookup as by id alone, but for a given round, with both ints placed into the URL
 * path.
 */
package com.selvoro.cartolafc.api.team.id.round

import com.selvoro.cartolafc.api.auth.team.lineup.GetAuthLineUpResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LineUpByIdAndRoundServiceAPI {

    @GET(value = "/time/id/{team_id}/{round}")
    fun get(@Path(value = "team_id") teamId: Int, @Path(value = "round") round: Int): Call<GetAuthLineUpResponse>

}
