/*
 * Gson model of one entry in the invitations list: its id plus the nested competition and sender
 * objects, each null when absent.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.model

import com.google.gson.annotations.SerializedName

data class RoundRobinLeagueInvitationModel(
    val id: Int? = null,
    @SerializedName("competicao") val competition: InvitationCompetitionModel? = null,
    @SerializedName("remetente") val sender: InvitationSenderModel? = null
)
