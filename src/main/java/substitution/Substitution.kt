/*
 * Records one substitution at a position: the athlete brought in and the one taken out.
 */
package substitution

data class Substitution(
	val positionId: Int,
	val switchedIn: SwitchedAthlete,
	val switchedOut: SwitchedAthlete,
)
