/*
 * Links a team id and its status within a challenge squad to the nested team details, each left
 * null when its JSON key is absent.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

data class ChallengeParticipantTeamModel(
    @SerializedName(value = "time_id")
    val id: Int?,
    @SerializedName(value = "status")
    val status: String?,
    @SerializedName(value = "time")
    val team: ChallengeTeamModel?
) {
    override fun toString(): String {
        return "ChallengeParticipantTeamModel(id=$id, status=$status, team=$team)"
    }
}
