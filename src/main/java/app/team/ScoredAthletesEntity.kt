/*
 * Holds the current round, an optional athlete list and a scored-athlete total.
 */
package app.team

internal data class ScoredAthletesEntity(
    val currentRound: Int,
    val athletesList: List<AthleteEntity>?,
    val totalScoredAthletes: Int
)
