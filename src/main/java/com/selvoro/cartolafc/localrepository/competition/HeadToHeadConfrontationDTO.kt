/*
 * One confrontation in a round: the two squad ids, their optional points, the winner, and a list
 * of scores.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.persistence.room.Entity

@Entity
data class HeadToHeadConfrontationDTO(
    val id: Int,
    val partnerSquadId: Int,
    val opponentSquadId: Int,
    val partnerSquadPoints: Double?,
    val opponentSquadPoints: Double?,
    val winnerSquadId: Int,
    val round: Int,
    val scoreList: List<HeadToHeadScoreDTO>
)
