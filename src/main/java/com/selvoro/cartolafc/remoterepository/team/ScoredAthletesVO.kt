/*
 * Moshi maps this response onto a round number, a nullable string-keyed ScoredAthleteVO map and a
 * total.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

data class ScoredAthletesVO(
    @Json(name = "rodada")
    val currentRound: Int = 0,

    @Json(name = "atletas")
    val athletesList: Map<String, ScoredAthleteVO>?,

    @Json(name = "total_atletas")
    val totalScoredAthletes: Int
)
