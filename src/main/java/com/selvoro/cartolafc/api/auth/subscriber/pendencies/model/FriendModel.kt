/*
 * One friend entry inside the pendencies response, with team identity, profile photo, PNG and SVG
 * crest URLs, and social and ranking ids.
 */
package com.selvoro.cartolafc.api.auth.subscriber.pendencies.model

import com.google.gson.annotations.SerializedName

/**
 * facebookId is a Long rather than an Int, and every field stays null when its key is absent.
 */
data class FriendModel(
        @SerializedName("assinante") val isPro: Boolean? = null,
        @SerializedName("time_id") val teamId: Int? = null,
        @SerializedName("foto_perfil") val photo: String? = null,
        @SerializedName("nome") val teamName: String? = null,
        @SerializedName("nome_elravex") val playerName: String? = null,
        @SerializedName("slug") val teamSlug: String? = null,
        @SerializedName("url_escudo_png") val crestPngUrl: String? = null,
        @SerializedName("url_escudo_svg") val crestSvgUrl: String? = null,
        @SerializedName("facebook_id") val facebookId: Long? = null,
        @SerializedName("ranking_atual_id") val rankingId: Int? = null
)
