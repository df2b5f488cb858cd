/*
 * Gson model of one scored athlete: nickname, score, photo, position and club ids, and scout
 * counts keyed by string.
 */
package com.selvoro.cartolafc.api.athlete.scored.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key absent from the JSON stays null.
 */
data class ScoredAthleteModel(
    @SerializedName("apelido") val nickname: String? = null,
    @SerializedName("pontuacao") val score: Double? = null,
    @SerializedName("scout") val scout: HashMap<String, Int>? = null,
    @SerializedName("foto") val photo: String? = null,
    @SerializedName("posicao_id") val positionId: Int? = null,
    @SerializedName("clube_id") val clubId: Int? = null
)
