/*
 * Holds a team's score in each standing as nullable Doubles, with no patrimony entry unlike
 * Ranking.
 */
package league.results

data class Score(
    val round: Double?,
    val month: Double?,
    val turn: Double?,
    val championShip: Double?,
    val captain: Double?
)
