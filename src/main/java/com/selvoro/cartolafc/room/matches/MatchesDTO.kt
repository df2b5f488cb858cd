/*
 * Groups a round's clubs and matches with a timestamp into one record.
 */
package com.selvoro.cartolafc.room.matches

data class MatchesDTO(
    val round: Int,
    val clubs: List<ClubDTO>,
    val matches: List<MatchDTO>,
    val timestamp: Long
)
