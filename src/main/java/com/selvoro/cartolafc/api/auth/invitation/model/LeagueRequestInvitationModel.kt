package com.selvoro.cartolafc.api.auth.invitation.model

import com.google.gson.annotations.SerializedName

/**
 * Like LeagueInvitationModel, but without the nome_elravex and liga keys.
 */
data class LeagueRequestInvitationModel(
    @SerializedName("mensagem_id")
    val messageId: Int? = null,
    @SerializedName("data")
    val date: String? = null,
    @SerializedName("time")
    val team: LeagueInvitationTeamModel? = null
)
