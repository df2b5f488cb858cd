/*
 * A row of the headtohead table, keyed by id. Its List and Map fields are stored through the
 * converters registered on AppDatabase.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "headtohead")
data class HeadToHeadDTO(
    @PrimaryKey
    val id: Int,
    val rule: Int,
    val title: String,
    val ownerTeamId: Int,
    val description: String?,
    val partnersTeamIds: List<Int>?,
    val opponentLeaderId: Int?,
    val opponentsTeamIds: List<Int>?,
    val createDate: String?,
    var teamStatus: Map<Int, String>
)
