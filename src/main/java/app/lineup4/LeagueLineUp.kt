/*
 * Immutable record of one team's athlete ids, captain id, substitute ids and substitutions.
 */
package app.lineup4

data class LeagueLineUp(
    val teamId: Int,
    val athleteIds: List<Int>,
    val captainId: Int,
    val substituteIds: List<Int>,
    val substitutions: List<Substitution>
)
