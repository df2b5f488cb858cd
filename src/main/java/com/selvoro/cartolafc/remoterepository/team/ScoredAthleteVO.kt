/*
 * Holds one scored athlete read from the API's Portuguese keys; points, scout and photo may be
 * null, and id falls back to 0.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

data class ScoredAthleteVO(
    @Json(name = "atleta_id") val id: Int = 0,
    @Json(name = "apelido") val nickname: String,
    @Json(name = "pontuacao") val points: Double?,
    @Json(name = "scout") val scoutVO: ScoutVO?,
    @Json(name = "foto") val photo: String?,
    @Json(name = "posicao_id") val positionId: Int,
    @Json(name = "clube_id") val clubId: Int
)
