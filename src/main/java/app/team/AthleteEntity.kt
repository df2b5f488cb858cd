/*
 * Holds one athlete's identity, nullable score, scout data, photo, position and club;
 * copyWithPoints changes only the score.
 */
package app.team

internal data class AthleteEntity(
    val id: Int,
    val nickname: String,
    val points: Double?,
    val scout: ScoutData?,
    val photo: String?,
    val positionId: Int?,
    val clubId: Int?
) {
    fun copyWithPoints(points: Double?): AthleteEntity = this.copy(points = points)
}
