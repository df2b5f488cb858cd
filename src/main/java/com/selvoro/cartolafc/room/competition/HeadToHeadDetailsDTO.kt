/*
 * Holds one head-to-head competition's settings, its two squads and their result in a single
 * immutable value.
 */
package com.selvoro.cartolafc.room.competition

data class HeadToHeadDetailsDTO(
    val id: Int,
    val title: String,
    val description: String?,
    val ownerTeamId: Int,
    val rule: Int,
    val startRound: Int,
    val endRound: Int,
    val status: String,
    val type: String,
    val createDate: String,
    val partnerSquad: SquadDTO,
    val opponentSquad: SquadDTO,
    val resultDTO: HeadToHeadResultDTO
)
