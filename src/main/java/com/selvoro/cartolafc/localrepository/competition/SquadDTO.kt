/*
 * Room entity for a squad: its id, leader team id, status and a nullable participant list.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.persistence.room.Entity

@Entity
data class SquadDTO (
        val id: Int,
        val leaderTeamId: Int,
        val status: String,
        val participantList: List<HeadToHeadParticipantDTO>?
)
