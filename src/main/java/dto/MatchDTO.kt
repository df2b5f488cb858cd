/*
 * Data holder for one match: home and visiting club ids and positions, per-side results and
 * scores, venue, date, validity flag and transmission details.
 */
package dto

import com.selvoro.cartolafc.room.matches.TransmissionDTO

data class MatchDTO(
    val homeResults: Array<Int>?,
    val visitingResults: Array<Int>?,
    val homeClubId: Int,
    val homeClubPosition: Int,
    val visitingClubId: Int,
    val visitingClubPosition: Int,
    val local: String?,
    val date: String?,
    val id: Int,
    val homeScore: Int?,
    val visitingScore: Int?,
    val isValid: Boolean,
    val transmissionDTO: TransmissionDTO?
)
