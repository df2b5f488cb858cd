/*
 * Holds a challenge's overall outcome, read by Gson from the keys named in the annotations: the
 * list of confrontations, the winning squad id and a score list per squad.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

data class ChallengeResultModel(
    @SerializedName(value = "confrontos")
    val confrontationList: List<ChallengeConfrontationModel>?,
    @SerializedName(value = "vencedor")
    val winnerSquadId: Int?,
    @SerializedName(value = "placar")
    val scoreList: List<ChallengeScoreModel>?) {

    override fun toString(): String {
        return "ChallengeResultModel(confrontationList=$confrontationList, winnerSquadId=$winnerSquadId, scoreList=$scoreList)"
    }
}
