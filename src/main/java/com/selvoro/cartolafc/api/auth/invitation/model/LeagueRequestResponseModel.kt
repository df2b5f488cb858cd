/*
 * Gson fills this from a response carrying a league's pending requests ("pedidos") and the league
 * itself ("liga"); either may be null.
 */
package com.selvoro.cartolafc.api.auth.invitation.model

import com.google.gson.annotations.SerializedName

data class LeagueRequestResponseModel(
    @SerializedName(value = "pedidos")
    val requestInvitation: List<LeagueRequestInvitationModel>?,
    @SerializedName(value = "liga")
    val requestLeague: LeagueInvitationLeagueModel?
)
