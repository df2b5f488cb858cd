/*
 * Works out how many rounds remain from a market status and two round numbers. build returns null
 * if any input is missing, and recoverRoundsLeft answers only for statuses 1 and 2.
 */
package com.selvoro.cartolafc.competition.ui.entity

private const val ROUND_CANCELLED_MARK = 1
private const val ROUND_MISSED_MARK = 2

class HeadToHeadFormEntity private constructor(private val marketStatus: Int,
                                               private val currentRound: Int,
                                               private val totalRounds: Int) {

    fun recoverRoundsLeft(): Int? {
        return when (marketStatus) {
            // The current round is still counted here: 38 total rounds at round 10 gives 29, while
            // status 2 gives 28 and any other status gives null.
            ROUND_CANCELLED_MARK -> totalRounds - currentRound + 1
            ROUND_MISSED_MARK -> totalRounds - currentRound
            else -> null
        }
    }

    companion object {
        fun build(marketStatus: Int?, currentRound: Int?, totalRounds: Int?): HeadToHeadFormEntity? {
            if (marketStatus == null || currentRound == null || totalRounds == null) {
                return null
            }

            return HeadToHeadFormEntity(marketStatus, currentRound, totalRounds)
        }
    }
}
