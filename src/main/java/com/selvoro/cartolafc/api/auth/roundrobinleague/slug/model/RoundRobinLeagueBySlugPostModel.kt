/*
 * Holds the fields of a round-robin league request body, each bound by @SerializedName to its JSON
 * key, so Gson reads and writes them under those names.
 */
package com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers can build a body with only the
 * fields they need.
 */
data class RoundRobinLeagueBySlugPostModel(
    @SerializedName("nome")
    val name: String? = null,

    @SerializedName("descricao")
    val description: String? = null,

    @SerializedName("privacidade")
    val privacy: String? = null,

    @SerializedName("tipo_taca_id")
    val trophyType: Int? = null,

    @SerializedName("url_taca_png")
    val trophyPngUrl: String? = null,

    @SerializedName("cor_taca_id")
    val trophyColor: Int? = null,

    @SerializedName("quantidade_times")
    val memberCount: Int? = null,

    @SerializedName("tem_returno")
    val isDoubleRound: Boolean? = null,

    @SerializedName("patrocinador_id")
    val sponsorId: Int? = null
)
