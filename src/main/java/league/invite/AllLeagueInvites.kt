/*
 * Groups league invites into sent, received and requests lists, with requests nullable.
 */
package league.invite

data class AllLeagueInvites (
    val sent: List<LeagueInvite>,
    val received: List<LeagueInvite>,
    val requests: List<LeagueInvite>?
)
