/*
 * Top-level screen state holding a header title and the league rounds in display order.
 */
package roundrobin.league

internal data class RoundRobinLeagueMatchesViewModel(
    val headerTitle: String,
    val leagueRoundList: List<RoundRobinLeagueMatchesRoundViewModel>
)
