/*
 * Pairs an invite's message id and optional date with a name and the league and team it refers to.
 */
package league.invite

data class LeagueInvite(
    val messageId: Int,
    val date: String?,
    val name: String,
    val league: LeagueFromInvite,
    val team: TeamFromInvite
)
