/*
 * Holds one athlete's mapped round result; score may be null.
 */
package com.selvoro.cartolafc.athlete.scored.repository

import com.selvoro.cartolafc.athlete.Scout

data class ScoredAthlete(
    val id: Int,
    val nickname: String,
    val score: Double?,
    val scout: Scout,
    val photo: String,
    val positionId: Int,
    val clubId: Int
)
