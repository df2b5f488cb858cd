/*
 * Holds a team's position in each standing; any of them may be null.
 */
package league.results

data class Ranking(
    val round: Int?,
    val month: Int?,
    val turn: Int?,
    val championship: Int?,
    val captain: Int?,
    val patrimony: Int?
)
