package app.team

/**
 * A head-to-head participant's line-up for the partials: starters and substitutes, the team's
 * info, its points, patrimony, captain and formation.
 */
internal data class Team2(
    val athletesList: List<AthleteEntity>?,
    val substitutes: List<AthleteEntity>?,
    val teamInfo: TeamInfoEntity,
    val points: Double?,
    val patrimony: Double,
    val captainId: Int?,
    val formationId: Int
)
