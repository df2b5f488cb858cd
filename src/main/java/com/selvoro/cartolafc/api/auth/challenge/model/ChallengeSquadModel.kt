/*
 * Describes one challenge squad, read from JSON by Gson: its id, the id of its leading team, a
 * status string and its member teams.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

data class ChallengeSquadModel(
    @SerializedName(value = "equipe_id")
    val id: Int?,
    @SerializedName(value = "time_lider_id")
    val leaderId: Int?,
    @SerializedName(value = "status")
    val status: String?,
    @SerializedName(value = "integrantes")
    val participantTeamList: List<ChallengeParticipantTeamModel>?) {

    /**
     * Prints the member list through each participant's toString, so the nested team details
     * appear in the same line.
     */
    override fun toString(): String {
        return "ChallengeSquadModel(id=$id, leaderId=$leaderId, status=$status, participantTeamList=$participantTeamList)"
    }
}
