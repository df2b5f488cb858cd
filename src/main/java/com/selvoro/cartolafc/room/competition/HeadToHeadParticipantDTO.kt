/*
 * Pairs one team's id and status with its team info.
 */
package com.selvoro.cartolafc.room.competition

import com.selvoro.cartolafc.room.team.TeamInfoDTO

data class HeadToHeadParticipantDTO(
    val teamId: Int,
    val status: String,
    val teamInfoDTO: TeamInfoDTO
)
