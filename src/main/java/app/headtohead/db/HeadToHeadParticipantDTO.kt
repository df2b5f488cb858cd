package app.headtohead.db

import app.team.TeamDetails

/**
 * status is a raw String, as in SquadDTO and teamStatus.
 */
data class HeadToHeadParticipantDTO(val teamId: Int, val status: String, val teamInfoDTO: TeamDetails)
