/*
 * The athletes list may be null; the total is a separate count, not read from the list.
 */
package com.selvoro.domain

data class ScoredAthletesEntity(
    val currentRound: Int,
    val athletesList: List<AthleteEntity>?,
    val totalScoredAthletes: Int
)
