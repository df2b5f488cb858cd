package comparison

/**
 * Two teams' line-ups for one round, side by side: each team's summary and its score status.
 */
data class ComparisonState(
    val roundTitle: String,
    val teamOne: TeamSummary,
    val teamTwo: TeamSummary,
    val statusOne: StatusViewModel,
    val statusTwo: StatusViewModel
)
