/*
 * Pairs a team ID and its status string with that team's info.
 */
package app.team

data class HeadToHeadParticipantEntity(
    val teamId: Int,
    val status: String,
    val teamInfo: TeamInfoEntity
)
