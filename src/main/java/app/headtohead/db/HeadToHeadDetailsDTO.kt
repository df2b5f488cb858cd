package app.headtohead.db

/**
 * pointsUpToRound counts list positions, not these round numbers, so startRound is not applied
 * there.
 */
data class HeadToHeadDetailsDTO(val id: Int, val title: String, val description: String?, val ownerTeamId: Int,
                                val rule: Int, val startRound: Int, val endRound: Int, val status: String,
                                val type: String, val createDate: String, val partnerSquad: SquadDTO,
                                val opponentSquad: SquadDTO, val resultDTO: HeadToHeadResultDTO)
