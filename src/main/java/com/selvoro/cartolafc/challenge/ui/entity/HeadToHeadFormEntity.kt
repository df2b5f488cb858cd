/*
 * Computes how many rounds are left in a head-to-head from the market status and the round
 * numbers. build returns null if totalRounds is null.
 */
package com.selvoro.cartolafc.challenge.ui.entity

import com.selvoro.cartolafc.market.status.Status
import com.selvoro.cartolafc.market.status.StatusEnum

class HeadToHeadFormEntity private constructor(
	private val marketStatus: Status,
	private val currentRound: Int,
	private val totalRounds: Int
) {

	/**
	 * An open market still counts the current round as ahead. With total 38 and current 10, OPEN
	 * gives 29 and CLOSED gives 28. Any other status gives null.
	 */
	fun recoverRoundsLeft(): Int? {
		return when (marketStatus.enum) {
			StatusEnum.OPEN -> {
				totalRounds - currentRound + 1
			}
			StatusEnum.CLOSED -> {
				totalRounds - currentRound
			}
			else -> { null }
		}
	}

	companion object {

		fun build(marketStatus: Status, currentRound: Int, totalRounds: Int?): HeadToHeadFormEntity? {
			return if (totalRounds != null) {
				HeadToHeadFormEntity(marketStatus, currentRound, totalRounds)
			} else null
		}
	}
}
