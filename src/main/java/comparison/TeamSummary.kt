package comparison

/**
 * A team's crest, profile photo, name and formation, with its ranking badge when it has one.
 */
data class TeamSummary(
    val crestUrl: String,
    val historyUrl: String,
    val teamId: Int,
    val teamName: String,
    val formation: String,
    val rankingData: RankingBadge?
)
