/*
 * Holds one league invitation as Gson reads it from JSON, with its league and team nested as their
 * own models.
 */
package com.selvoro.cartolafc.api.auth.invitation.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves that property null.
 */
data class LeagueInvitationModel(
    @SerializedName("mensagem_id")
    val messageId: Int? = null,
    @SerializedName("data")
    val date: String? = null,
    @SerializedName("nome_elravex")
    val name: String? = null,
    @SerializedName("liga")
    val league: LeagueInvitationLeagueModel? = null,
    @SerializedName("time")
    val team: LeagueInvitationTeamModel? = null
)
