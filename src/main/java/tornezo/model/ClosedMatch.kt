/*
 * A finished match: the same fields as Match plus final house and guest scores.
 */
package tornezo.model

data class ClosedMatch(val id: Int, val date: String, val location: String, val championship: Championship, val houseClub: Club, val guestClub: Club, val startTimestamp: Long, val houseClubScore: Int, val guestClubScore: Int, val roundName: String?)
