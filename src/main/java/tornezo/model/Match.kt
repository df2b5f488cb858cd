/*
 * A match with its date, location, championship, both clubs, start timestamp and optional round
 * name.
 */
package tornezo.model

data class Match(val id: Int, val date: String, val location: String, val championship: Championship, val houseClub: Club, val guestClub: Club, val startTimestamp: Long, val roundName: String?)
