/*
 * Groups one round's clubs and matches with a timestamp; both lists may be null.
 */
package dto

data class MatchesDTO(
    val round: Int,
    val clubs: List<ClubDTO>?,
    val matches: List<MatchDTO>?,
    val timestamp: Long
)
