/*
 * Retrofit interface that fetches a team's lineup by numeric id and reuses the authenticated
 * lineup response type for the result.
 */
package com.selvoro.cartolafc.api.team.id

import com.selvoro.cartolafc.api.auth.team.lineup.GetAuthLineUpResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LineUpByIdServiceAPI {

    @GET(value = "/time/id/{team_id}")
    fun get(@Path(value = "team_id") teamId: Int): Call<GetAuthLineUpResponse>

}
