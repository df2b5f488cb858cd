/*
 * Groups five Team entries; only the month and turn leaders may be null.
 */
package league.results

data class Highlights(
    val last: Team,
    val patrimony: Team,
    val first: Team,
    val monthLeader: Team?,
    val turnLeader: Team?
)
