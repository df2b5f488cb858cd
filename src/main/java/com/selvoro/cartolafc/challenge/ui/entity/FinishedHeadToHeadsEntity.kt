/*
 * Pairs the finished head-to-heads with the logged team's id. The private constructor forces
 * creation through build, which returns null unless both the list and the id are non-null.
 */
package com.selvoro.cartolafc.challenge.ui.entity

import com.selvoro.domain.HeadToHeadDetailsEntity

class FinishedHeadToHeadsEntity private constructor(
	val finishedHeadToHeads: List<HeadToHeadDetailsEntity>,
	val loggedTeamId: Int
) {
	companion object {

		fun build(
			finishedHeadToHeadList: List<HeadToHeadDetailsEntity>?,
			loggedTeamId: Int?
		): FinishedHeadToHeadsEntity? {
			return if (finishedHeadToHeadList != null && loggedTeamId != null) {
				FinishedHeadToHeadsEntity(finishedHeadToHeadList, loggedTeamId)
			} else null
		}

	}

}
