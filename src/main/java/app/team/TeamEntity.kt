/*
 * Holds a team's starters, substitutes, info, score, patrimony, captain ID and formation ID.
 */
package app.team

internal data class TeamEntity(
    val athletesList: MutableList<AthleteEntity>?,
    val substitutes: MutableList<AthleteEntity>?,
    val teamInfo: TeamInfoEntity,
    val points: Double?,
    val patrimony: Double,
    val captainId: Int?,
    val formationId: Int
)
