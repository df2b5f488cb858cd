/*
 * Room entity for the headtohead table keyed by id; the nullable fields may be absent, and
 * teamStatus maps an Int to a String.
 */
package com.selvoro.cartolafc.room.competition

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.selvoro.cartolafc.room.converters.Converters

@Entity(tableName = "headtohead")
data class HeadToHeadDTO(
        @PrimaryKey val id: Int,
        val rule: Int,
        val title: String,
        val ownerTeamId: Int,
        val description: String?,
        val partnersTeamIds: List<Int>?,
        val opponentLeaderId: Int?,
        val opponentsTeamIds: List<Int>?,
        val createDate: String?,
        @TypeConverters(Converters::class)
        var teamStatus: Map<Int, @JvmSuppressWildcards String>
)
