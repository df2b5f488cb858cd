/*
 * Gson maps the invitations response's three lists here; each stays null when its key is absent
 * from the JSON.
 */
package com.selvoro.cartolafc.api.auth.invitation.model

import com.google.gson.annotations.SerializedName

data class GetAuthLeagueInvitationResponseModel(
    @SerializedName("convites") val receivedInvitations: List<LeagueInvitationModel>?,
    @SerializedName("pedidos") val sentInvitations: List<LeagueInvitationModel>?,
    @SerializedName("solicitacoes") val requestInvitation: List<LeagueRequestResponseModel>?,
)
