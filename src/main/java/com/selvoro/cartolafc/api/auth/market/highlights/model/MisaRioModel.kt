/*
 * Describes one highlighted athlete entry built by Gson: the nested athlete object, how many
 * lineups picked it, and its club and position details.
 */
package com.selvoro.cartolafc.api.auth.market.highlights.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the response leaves that field null.
 */
data class MisaRioModel(
    @SerializedName("Atleta")
    val athlete: HighlightAthleteModel? = null,
    @SerializedName("escalacoes")
    val picksCount: Int? = null,
    @SerializedName("clube")
    val clubAbbreviation: String? = null,
    @SerializedName("clube_id")
    val clubId: Int? = null,
    @SerializedName("escudo_clube")
    val clubCrestUrl: String? = null,
    @SerializedName("posicao")
    val positionName: String? = null,
    @SerializedName("posicao_abreviacao")
    val positionAbbreviation: String? = null
)
