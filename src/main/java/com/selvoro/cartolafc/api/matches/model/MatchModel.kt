/*
 * Maps one entry of the response's match list: home and visiting club ids and positions, their
 * recent-result strings, date, venue, validity, official scores and a nested broadcast object.
 */
package com.selvoro.cartolafc.api.matches.model

import com.google.gson.annotations.SerializedName

/**
 * Only visitingClubResult, transmission and status have no default, so code that builds a
 * MatchModel directly must pass them. Club ids are Int while the response's club map has String
 * keys, so a lookup needs toString().
 */
data class MatchModel(
        @SerializedName("partida_id") val id: Int? = null,
        @SerializedName("campeonato_id") val championshipId: Int? = null,
        @SerializedName("clube_casa_id") val houseClubId: Int? = null,
        @SerializedName("clube_casa_posicao") val houseClubPosition: Int? = null,
        @SerializedName("clube_visitante_id") val visitingClubId: Int? = null,
        @SerializedName("clube_visitante_posicao") val visitingClubPosition: Int? = null,
        @SerializedName("aproveitamento_mandante") val houseClubResult: List<String>? = null,
        @SerializedName("aproveitamento_visitante") val visitingClubResult: List<String>,
        @SerializedName("partida_data") val date: String? = null,
        @SerializedName("local") val local: String? = null,
        @SerializedName("valida") val isValid: Boolean? = null,
        @SerializedName("placar_oficial_mandante") val houseClubScore: Int? = null,
        @SerializedName("placar_oficial_visitante") val visitingClubScore: Int? = null,
        @SerializedName("transmissao") val transmission: TransmissionModel,
        @SerializedName("status_transmissao_tr") val status: String
)
