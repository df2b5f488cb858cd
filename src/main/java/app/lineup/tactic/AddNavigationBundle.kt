/*
 * Carries a position id and position name as one immutable value with data-class equality.
 */
package app.lineup.tactic

data class AddNavigationBundle(
	val positionId: Int,
	val positionName: String
)
