/*
 * Immutable record of one athlete's identity, club, position, status, price figures and
 * statistics, plus a Scout value.
 */
package athlete

import com.selvoro.cartolafc.athlete.Scout

data class Athlete(
    val id: Int,
    val name: String,
    val slug: String,
    val nickName: String,
    val shortName: String,
    val photoUrl: String,
    val roundId: Int,
    val clubId: Int,
    val positionId: Int,
    val statusId: Int,
    val score: Float?,
    val price: Double,
    val priceVariation: Double,
    val average: Double,
    val gamesPlayed: Int,
    val scout: Scout
)
