/*
 * Holds one team's side of a round-robin match: its id, its round score as a Double, and whole
 * points won.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model

import com.google.gson.annotations.SerializedName

data class RoundRobinLeagueMatchTeamModel(
    @SerializedName("id")
    val teamId: Int? = null,

    @SerializedName("pontuacao_rodada")
    val score: Double? = null,

    @SerializedName("pontos_conquistados")
    val pointsWon: Int? = null
)
