/*
 * Describes one match in a round by pairing the home and away team models with the id of the
 * winning team.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model

import com.google.gson.annotations.SerializedName

data class RoundRobinLeagueMatchesByRoundModel(
    @SerializedName("mandante")
    val homeTeam: RoundRobinLeagueMatchTeamModel? = null,

    @SerializedName("visitante")
    val awayTeam: RoundRobinLeagueMatchTeamModel? = null,

    @SerializedName("vencedor_id")
    val winnerTeamId: Int? = null
)
