/*
 * Gson-mapped team entry that renames Portuguese JSON keys to English properties, each null when
 * its key is absent.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.model

import com.google.gson.annotations.SerializedName

/**
 * facebookId is a Long while id is an Int, so its JSON number may exceed the Int range.
 */
data class TeamModel(
    @SerializedName("assinante")
    val isPro: Boolean? = null,
    @SerializedName("time_id")
    val id: Int? = null,
    @SerializedName("foto_perfil")
    val playerPhoto: String? = null,
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("nome_elravex")
    val playerName: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("url_escudo_png")
    val crestPngUrl: String? = null,
    @SerializedName("facebook_id")
    val facebookId: Long? = null
)
