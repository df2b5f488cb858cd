/*
 * Retrofit interface that lists a team's substitutions, with the team id placed into the path and
 * the whole list returned in one call.
 */
package com.selvoro.cartolafc.api.team.substitutions.teamid

import com.selvoro.cartolafc.api.auth.team.substitution.SubstitutionModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface TeamSubstitutionsByIdServiceAPI {

    @GET(value = "/time/substituicoes/{team_id}")
    fun get(@Path(value = "team_id") teamId: Int): Call<List<SubstitutionModel>>

}
