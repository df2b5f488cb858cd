/*
 * One match of a round, with each Portuguese JSON key mapped to an English property through @Json.
 */
package com.selvoro.cartolafc.remoterepository.matches

import com.squareup.moshi.Json

class MatchVO (
    @Json(name = "aproveitamento_mandante") val homeResults: Array<String>,
    @Json(name = "aproveitamento_visitante") val visitingResults: Array<String>,
    @Json(name = "clube_casa_id") val homeClubId: Int,
    @Json(name = "clube_casa_posicao") val homeClubPosition: Int,
    @Json(name = "clube_visitante_id") val visitingClubId: Int,
    @Json(name = "clube_visitante_posicao") val visitingClubPosition: Int,
    val local: String,
    @Json(name = "partida_data") val date: String,
    @Json(name = "partida_id") val id: Int,
    @Json(name = "placar_oficial_mandante") val homeScore: Int?,
    @Json(name = "placar_oficial_visitante") val visitingScore: Int?,
    @Json(name = "valida") val isValid: Boolean,
    @Json(name = "transmissao") val transmissionVO: TransmissionVO
)
