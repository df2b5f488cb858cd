/*
 * Holds one match inside a challenge as Gson maps it from JSON. It pairs two squad ids with their
 * point totals, the winning squad id, the round and a score list per squad. Every property is
 * nullable because a key missing from the JSON leaves its property null.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

data class ChallengeConfrontationModel(
    @SerializedName(value = "confronto_id")
    val id: Int?,
    @SerializedName(value = "equipe_1_id")
    val partnerSquadId: Int?,
    @SerializedName(value = "equipe_2_id")
    val opponentSquadId: Int?,
    @SerializedName(value = "valor_equipe_1")
    val partnerSquadPoints: Double?,
    @SerializedName(value = "valor_equipe_2")
    val opponentSquadPoints: Double?,
    @SerializedName(value = "equipe_vencedora")
    val winnerSquadId: Int?,
    @SerializedName(value = "rodada")
    val round: Int?,
    @SerializedName(value = "placar")
    val scoreList: List<ChallengeScoreModel>?) {

    /**
     * Prints every property and nests each score through its own toString, so a log line shows the
     * whole match.
     */
    override fun toString(): String {
        return "ChallengeConfrontationModel(id=$id, partnerSquadId=$partnerSquadId, opponentSquadId=$opponentSquadId, partnerSquadPoints=$partnerSquadPoints, opponentSquadPoints=$opponentSquadPoints, winnerSquadId=$winnerSquadId, round=$round, scoreList=$scoreList)"
    }
}
