/*
 * One side of a head-to-head, with its leader team ID, status and an optional participant list.
 */
package app.team

data class Squad(
    val id: Int,
    val leaderTeamId: Int,
    val status: String,
    val participantList: MutableList<HeadToHeadParticipantEntity>?
) {
    fun copyWithParticipants(participants: MutableList<HeadToHeadParticipantEntity>?): Squad {
        return this.copy(participantList = participants)
    }

    fun findLeader(): HeadToHeadParticipantEntity? {
        // Returns null when the list is null, has no match, or has more than one match.
        return participantList?.singleOrNull {
            it.teamId == leaderTeamId
        }
    }

    fun findOpponent(): HeadToHeadParticipantEntity? {
        // With two or more non-leader participants this yields null rather than the first one.
        return participantList?.singleOrNull {
            it.teamId != leaderTeamId
        }
    }
}
