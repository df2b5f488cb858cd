package comparison

/**
 * The friend comparison header: the round title and, for each of the two teams, its summary and
 * its score status.
 */
data class ComparisonState(
    val roundTitle: String,
    val teamOne: TeamSummary,
    val teamTwo: TeamSummary,
    val statusOne: StatusViewModel,
    val statusTwo: StatusViewModel
)
