/*
 * Describes a squad by leader team and status; its participant list may be null.
 */
package com.selvoro.cartolafc.room.competition

data class SquadDTO(
    val id: Int,
    val leaderTeamId: Int,
    val status: String,
    val participantList: List<HeadToHeadParticipantDTO>?
)
