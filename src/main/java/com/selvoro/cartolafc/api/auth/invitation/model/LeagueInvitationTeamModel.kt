/*
 * Describes the team attached to an invitation, mapping JSON keys to properties with Gson; both
 * invitation models nest this same type.
 */
package com.selvoro.cartolafc.api.auth.invitation.model

import com.google.gson.annotations.SerializedName

/**
 * Every property may be null when its key is absent, and facebookId is a Long.
 */
data class LeagueInvitationTeamModel(
    @SerializedName("time_id")
    val id: Int? = null,
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("nome_elravex")
    val playerName: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("facebook_id")
    val facebookId: Long? = null,
    @SerializedName("url_escudo_png")
    val crestPngUrl: String? = null,
    @SerializedName("url_escudo_svg")
    val crestSvgUrl: String? = null,
    @SerializedName("foto_perfil")
    val profilePhotoUrl: String? = null,
    @SerializedName("assinante")
    val isPro: Boolean? = null
)
