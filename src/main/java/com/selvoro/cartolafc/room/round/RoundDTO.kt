/*
 * Room entity for one round_infos row, keyed by id, with dates stored as text.
 */
package com.selvoro.cartolafc.room.round

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "round_infos")
data class RoundDTO(
    @PrimaryKey val id: Int,
    val startDate: String,
    val endDate: String,
    val timestamp: Long
)
