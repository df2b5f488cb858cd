/*
 * Gson model of who sent an invitation: nome maps to teamName and nome_elravex to playerName.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.model

import com.google.gson.annotations.SerializedName

data class InvitationSenderModel(
    @SerializedName("nome") val teamName: String? = null,
    @SerializedName("nome_elravex") val playerName: String? = null
)
