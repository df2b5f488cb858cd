/*
 * Pairs a participant team id and its status with that team's info.
 */
package app.headtohead.db

import com.selvoro.cartolafc.room.team.TeamInfoDTO

data class HeadToHeadParticipantDTO(val teamId: Int, val status: String, val teamInfoDTO: TeamInfoDTO)
