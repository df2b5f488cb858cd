/*
 * Groups the matches of one league round under a display title, keeping their list order.
 */
package roundrobin.league

internal data class RoundRobinLeagueMatchesRoundViewModel(
    val title: String,
    val matchesByLeagueRound: List<RoundRobinLeagueMatchViewModel>
)
