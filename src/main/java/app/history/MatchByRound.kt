/*
 * One round's match: home and guest clubs, validity and scores, which may be absent.
 */
package app.history

data class MatchByRound(
    val id: Int,
    val homeClubId: Int,
    val guestClubId: Int,
    val isValid: Boolean,
    val homeClubScore: Int?,
    val guestClubScore: Int?
)
