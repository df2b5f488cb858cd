/*
 * One squad: id, leader team, status string and an optional participant list.
 */
package app.headtohead.db

data class SquadDTO(@JvmField val id: Int, @JvmField val leaderTeamId: Int, @JvmField val status: String,
                    @JvmField val participantList : List<HeadToHeadParticipantDTO>?)
