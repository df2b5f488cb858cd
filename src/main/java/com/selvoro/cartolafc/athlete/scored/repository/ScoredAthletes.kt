/*
 * Groups one round's scored athletes with their clubs, positions and a total count.
 */
package com.selvoro.cartolafc.athlete.scored.repository

import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.position.Position

data class ScoredAthletes(
    val round: Int,
    val athletes: List<ScoredAthlete>,
    val clubs: List<Club>,
    val positions: List<Position>,
    val total: Int
)
