/*
 * Pairs a participant team's id and status with its embedded team info columns.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.persistence.room.Embedded
import com.selvoro.cartolafc.localrepository.team.TeamInfoDTO

data class HeadToHeadParticipantDTO(
    val teamId: Int,
    val status: String,
    @Embedded val teamInfoDTO: TeamInfoDTO
)
