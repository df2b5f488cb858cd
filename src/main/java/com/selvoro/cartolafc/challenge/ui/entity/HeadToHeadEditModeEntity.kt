/*
 * Combines a team with a domain head-to-head to decide which edit mode that team gets. build
 * returns null when either input is null.
 */
package com.selvoro.cartolafc.challenge.ui.entity

import com.selvoro.cartolafc.challenge.ui.view.EditCompetitionBottomSheet.Mode
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadEditModeEntity private constructor(
	val teamInfoEntity: TeamInfoEntity,
	val headToHeadDetailsEntity: HeadToHeadDetailsEntity
) {

	/**
	 * Recomputed on every read. The opponent leader check comes first, so an id matching both
	 * leader ids gives OPPONENT_LEADER. For example, id 7 with partner leader 7 and opponent
	 * leader 3 gives OWNER, and any other id gives PARTICIPANT.
	 */
	val editMode: Mode
		get() {
			val teamId = teamInfoEntity.id
			return if (teamId == headToHeadDetailsEntity.opponentSquad.leaderTeamId)
				Mode.OPPONENT_LEADER
			else
				if (teamId == headToHeadDetailsEntity.partnerSquad.leaderTeamId)
					Mode.OWNER
				else
					Mode.PARTICIPANT
		}

	companion object {

		fun build(
			teamInfoEntity: TeamInfoEntity?,
			headToHeadDetailsEntity: HeadToHeadDetailsEntity?
		): HeadToHeadEditModeEntity? {
			return if (teamInfoEntity != null && headToHeadDetailsEntity != null) {
				HeadToHeadEditModeEntity(teamInfoEntity, headToHeadDetailsEntity)
			} else null
		}
	}
}
