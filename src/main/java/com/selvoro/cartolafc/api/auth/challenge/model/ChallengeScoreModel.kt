/*
 * Pairs a squad id with a whole-number score and fills the score lists of both results and
 * confrontations.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

data class ChallengeScoreModel(
    @SerializedName(value = "equipe")
    val squadId: Int?,
    @SerializedName(value = "valor")
    val score: Int?) {

    override fun toString(): String {
        return "ChallengeScoreModel(squadId=$squadId, score=$score)"
    }
}
