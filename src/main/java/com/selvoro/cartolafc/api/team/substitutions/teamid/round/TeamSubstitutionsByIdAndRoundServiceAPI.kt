/*
 * Lists a team's substitutions for one round, with the team id and the round filling the two path
 * segments in that order.
 */
package com.selvoro.cartolafc.api.team.substitutions.teamid.round

import com.selvoro.cartolafc.api.auth.team.substitution.SubstitutionModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface TeamSubstitutionsByIdAndRoundServiceAPI {

    @GET(value = "/time/substituicoes/{team_id}/{round}")
    fun get(@Path(value = "team_id") teamId: Int, @Path(value = "round") round: Int): Call<List<SubstitutionModel>>

}
