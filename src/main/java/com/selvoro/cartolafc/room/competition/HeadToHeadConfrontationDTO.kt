/*
 * Room entity for one head-to-head confrontation keyed by id, with each side's points nullable and
 * a list of score entries.
 */
package com.selvoro.cartolafc.room.competition

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HeadToHeadConfrontationDTO(
    @PrimaryKey
    val id: Int,

    val partnerSquadId: Int,
    val opponentSquadId: Int,

    val partnerSquadPoints: Double?,
    val opponentSquadPoints: Double?,
    val winnerSquadId: Int,

    val round: Int,
    val scoreList: List<HeadToHeadScoreDTO>
)
