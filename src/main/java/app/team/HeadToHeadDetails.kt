/*
 * Describes a head-to-head contest in full: rule, round range, status, type, both squads, past
 * match summaries and the winning squad's ID.
 */
package app.team

data class HeadToHeadDetails(
    val id: Int,
    val title: String,
    val description: String?,
    val ownerTeamId: Int,
    val rule: Int,
    val startRound: Int,
    val endRound: Int,
    val status: String,
    val type: String,
    val createDate: String,
    val partnerSquad: Squad,
    val opponentSquad: Squad,
    val historyList: List<MatchSummary>,
    val winnerSquadId: Int
)
