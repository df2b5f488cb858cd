/*
 * Gson model of the competition an invitation points to. Portuguese JSON keys map to English
 * fields, while id and path keep their names, and any missing key leaves its field null.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.model

import com.google.gson.annotations.SerializedName

data class InvitationCompetitionModel(
    val id: Int? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("tipo") val type: String? = null,
    @SerializedName("privacidade") val privacy: String? = null,
    val path: String? = null,
    @SerializedName("url_asset_png") val assetUrl: String? = null
)
