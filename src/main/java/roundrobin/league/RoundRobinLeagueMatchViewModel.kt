/*
 * Pairs the home and away team data for one match with the caller-set isMyMatch flag.
 */
package roundrobin.league

internal data class RoundRobinLeagueMatchViewModel(
    val isMyMatch: Boolean,
    val homeTeam: RoundRobinLeagueMatchTeamViewModel,
    val awayTeam: RoundRobinLeagueMatchTeamViewModel
)
