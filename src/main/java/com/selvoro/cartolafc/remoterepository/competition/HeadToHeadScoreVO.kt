/*
 * Moshi model for one JSON object pairing the "equipe" and "valor" integers.
 */
package com.selvoro.cartolafc.remoterepository.competition

import com.squareup.moshi.Json

data class HeadToHeadScoreVO(
    @Json(name = "equipe") val squadId: Int,
    @Json(name = "valor") val score: Int
)
