package app.headtohead.db

/**
 * participantList may be null, which is distinct from an empty list.
 */
data class SquadDTO(val id: Int, val leaderTeamId: Int, val status: String,
                    val participantList : List<HeadToHeadParticipantDTO>?)
