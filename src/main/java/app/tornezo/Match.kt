/*
 * One match with date and location text, its Championship, house and guest Club2, and start
 * timestamp.
 */
package app.tornezo

data class Match(
    val id: Int,
    val date: String,
    val location: String,
    val championship: Championship,
    val houseClub: Club2,
    val guestClub: Club2,
    val startTimestamp: Long
)
