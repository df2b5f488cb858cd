/*
 * Models a squad split by leaderTeamId into a leader and a member, and totals their points; a null
 * participant list makes each query return null or false.
 */
package com.selvoro.domain

data class SquadEntity(
    val id: Int,
    val leaderTeamId: Int,
    val status: String,
    val participantList: List<HeadToHeadParticipantEntity>?
) {

    fun calculateSquadPoints(): Double? {
        // Stays null if the list is null or empty, or if every points value is null; otherwise
        // only non-null points are summed, e.g. 10.0, null, 5.5 gives 15.5.
        var squadPoints: Double? = null
        participantList?.forEach { participant: HeadToHeadParticipantEntity ->
            participant.teamInfo.points?.let { participantPoints: Double ->
                squadPoints = if (squadPoints != null) {
                    squadPoints!! + participantPoints
                } else {
                    participantPoints
                }
            }
        }
        return squadPoints
    }

    /**
     * singleOrNull gives null when zero or several participants match.
     */
    fun getSquadLeader() = participantList?.filter { it.teamId == leaderTeamId }?.singleOrNull()

    fun getSquadMember() = participantList?.filter { it.teamId != leaderTeamId }?.singleOrNull()

    /**
     * A null list gives null == 1, which is false.
     */
    fun isSquadParticipant(teamId: Int) = participantList?.count { it.teamId == teamId } == 1
}
