/*
 * Holds one athlete's data for a substitution; photo, score and price may be null.
 */
package substitution

data class SwitchedAthlete(
	val id: Int,
	val nickName: String,
	val photoUrl: String?,
	val clubId: Int,
	val positionId: Int,
	val statusId: Int,
	val score: Float?,
	val price: Double?,
)
