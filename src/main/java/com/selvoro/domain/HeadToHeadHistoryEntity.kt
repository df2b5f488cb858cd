/*
 * Records one matchup between two squads: their optional points, integer scores and the winner
 * squad id.
 */
package com.selvoro.domain

class HeadToHeadHistoryEntity(
    val partnerSquad: SquadEntity,
    val opponentSquad: SquadEntity,
    val partnerSquadPoints: Double?,
    val opponentSquadPoints: Double?,
    val winnerSquadId: Int,
    val partnerSquadScore: Int,
    val opponentSquadScore: Int
)
