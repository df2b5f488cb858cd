/*
 * Holds a team payload that Moshi maps from JSON, using the key given in each @Json annotation.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

/**
 * Nullable fields may be absent from the JSON; teamInfo, patrimony and formationId are required.
 */
data class TeamVO(
        @Json(name = "atletas") val athletesList: List<AthleteVO>?,
        @Json(name = "reservas") val substitutes: List<AthleteVO>?,
        @Json(name = "time") val teamInfo: TeamInfoVO,
        @Json(name = "pontos") val points: Double?,
        @Json(name = "patrimonio") val patrimony: Double,
        @Json(name = "capitao_id") val captainId: Int?,
        @Json(name = "esquema_id") val formationId: Int
)
