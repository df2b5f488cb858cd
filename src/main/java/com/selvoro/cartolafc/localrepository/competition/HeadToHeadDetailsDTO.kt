/*
 * Stores one head-to-head competition as a single Room row, flattening both squads and the result
 * into its columns.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Distinct prefixes stop the two embedded SquadDTO column sets from colliding.
 */
@Entity(tableName = "headtoheaddetails")
data class HeadToHeadDetailsDTO(
    @PrimaryKey val id: Int,
    val title: String,
    val description: String?,
    val ownerTeamId: Int,
    val rule: Int,
    val startRound: Int,
    val endRound: Int,
    val status: String,
    val type: String,
    val createDate: String,
    @Embedded(prefix = "partner") val partnerSquad: SquadDTO,
    @Embedded(prefix = "opponent") val opponentSquad: SquadDTO,
    @Embedded val resultDTO: HeadToHeadResultDTO
)
