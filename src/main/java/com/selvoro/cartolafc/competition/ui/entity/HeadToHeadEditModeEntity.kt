/*
 * Decides which edit-competition bottom sheet mode applies to the current team in a head-to-head.
 * build returns null unless both the team and the domain details are present. getEditMode then
 * matches the team id against the two squad leaders.
 */
package com.selvoro.cartolafc.competition.ui.entity

import com.selvoro.cartolafc.competition.ui.view.EditCompetitionBottomSheet
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadEditModeEntity private constructor(val teamInfoEntity: TeamInfoEntity,
                                                   val headToHeadDetailsEntity: com.selvoro.domain.HeadToHeadDetailsEntity) {

    fun getEditMode() =
            when {
                // This check runs first, so a team id that leads both squads gets OPPONENT_LEADER;
                // for example, team id 7 with opponent leader 7 stops here.
                teamInfoEntity.id == headToHeadDetailsEntity.opponentSquad.leaderTeamId -> {
                    EditCompetitionBottomSheet.Mode.OPPONENT_LEADER
                }

                teamInfoEntity.id == headToHeadDetailsEntity.partnerSquad.leaderTeamId -> {
                    EditCompetitionBottomSheet.Mode.OWNER
                }

                else -> {
                    EditCompetitionBottomSheet.Mode.PARTICIPANT
                }
            }

    companion object {
        fun build(teamInfoEntity: TeamInfoEntity?,
                  headToHeadDetailsEntity: com.selvoro.domain.HeadToHeadDetailsEntity?): HeadToHeadEditModeEntity? {
            if (teamInfoEntity == null || headToHeadDetailsEntity == null) {
                return null
            }

            return HeadToHeadEditModeEntity(teamInfoEntity, headToHeadDetailsEntity)
        }
    }
}
