package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys absent from the JSON stay null; only elravexScore is
 * fractional, the others are whole numbers.
 */
data class RankTeamModel(
    @SerializedName("time_id")     val teamId: Int?            = null,
    @SerializedName("posicao")     val ranking: Int?           = null,
    @SerializedName("variacao")    val variance: Int?          = null,
    @SerializedName("pontos")      val score: Int?             = null,
    @SerializedName("vitorias")    val wins: Int?              = null,
    @SerializedName("empates")     val draws: Int?             = null,
    @SerializedName("derrotas")    val defeats: Int?           = null,
    @SerializedName("pontos_elravex") val elravexScore: Double?   = null
)
