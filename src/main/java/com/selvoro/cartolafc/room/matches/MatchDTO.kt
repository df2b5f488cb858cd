/*
 * Holds one match: per-side result strings, club ids and positions, venue, date, nullable scores,
 * a validity flag and transmission details.
 */
package com.selvoro.cartolafc.room.matches

data class MatchDTO(
    val homeResults: Array<String>,
    val visitingResults: Array<String>,
    val homeClubId: Int,
    val homeClubPosition: Int,
    val visitingClubId: Int,
    val visitingClubPosition: Int,
    val local: String,
    val date: String,
    val id: Int,
    val homeScore: Int?,
    val visitingScore: Int?,
    val isValid: Boolean,
    val transmissionDTO: TransmissionDTO
)
