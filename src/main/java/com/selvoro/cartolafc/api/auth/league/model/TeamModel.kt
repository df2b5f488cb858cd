/*
 * Holds one team's data as Gson reads it from JSON. Each @SerializedName gives the key for its
 * property, and the objects under ranking, pontos and variacao are read into RankingModel,
 * ScoreModel and VariationModel.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves its
 * property null. Callers must null-check each value, including the nested objects.
 */
data class TeamModel(
        @SerializedName("assinante") val isPro: Boolean? = null,
        @SerializedName("time_id") val id: Int? = null,
        @SerializedName("foto_perfil") val playerPhoto: String? = null,
        @SerializedName("nome") val name: String? = null,
        @SerializedName("nome_elravex") val playerName: String? = null,
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("url_escudo_png") val crestPngUrl: String? = null,
        @SerializedName("url_escudo_svg") val crestSvgUrl: String? = null,
        @SerializedName("facebook_id") val facebookId: Long? = null,
        @SerializedName("patrimonio") val patrimony: Double? = null,
        @SerializedName("ranking") val ranking: RankingModel? = null,
        @SerializedName("pontos") val score: ScoreModel? = null,
        @SerializedName("variacao") val variation: VariationModel? = null,
        @SerializedName("rodada_time_id") val lastRoundLineupMounted: Int? = null
)
