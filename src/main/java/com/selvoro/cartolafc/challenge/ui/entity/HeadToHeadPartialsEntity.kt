/*
 * Bundles head-to-head details with its current round and whether to show the round winner.
 */
package com.selvoro.cartolafc.challenge.ui.entity

import com.selvoro.domain.HeadToHeadDetailsEntity

class HeadToHeadPartialsEntity(
	val headToHeadDetails: HeadToHeadDetailsEntity,
	val headToHeadCurrentRound: Int?,
	val shouldShowRoundWinner: Boolean
)
