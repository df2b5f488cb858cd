/*
 * Holds one team's data as Gson reads it from JSON, where each @SerializedName key maps onto a
 * Kotlin-named property. The class only carries values and does no parsing or checking of its own.
 */
package com.selvoro.cartolafc.api.auth.challenge.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields by reflection, so any key missing from the
 * JSON is left null.
 */
data class ChallengeTeamModel(
    @SerializedName("time_id") val teamId: Int?,
    @SerializedName("assinante") val isPro: Boolean?,
    @SerializedName("slug") val teamSlug: String?,
    @SerializedName("foto_perfil") val profilePicture: String?,
    @SerializedName("nome") val teamName: String?,
    @SerializedName("nome_elravex") val playerName: String?,
    @SerializedName("facebook_id") val facebookId: Long?,

    @SerializedName("url_escudo_png") val shieldPicture: String?,
    @SerializedName("url_escudo_svg") val shieldPictureSvg: String?
)
