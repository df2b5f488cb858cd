/*
 * Holds a team snapshot; athletesList, points and captainId are nullable, the rest required.
 */
package com.selvoro.domain

data class TeamEntity(
    val athletesList: List<AthleteEntity>?,
    val teamInfo: TeamInfoEntity,
    val points: Double?,
    val patrimony: Double,
    val captainId: Int?,
    val formationId: Int
)
