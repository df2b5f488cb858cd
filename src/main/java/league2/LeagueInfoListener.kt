package league2

import round.Round

/**
 * Receives the rounds that a new round-robin league may span and the participant count that a
 * league already has.
 */
interface LeagueInfoListener {

    fun showLeagueDetails(currentRound: Int, rounds: List<Round>)

    fun selectNumberOfParticipants(count: Int)
}
