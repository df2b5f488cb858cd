/*
 * Room entity for one row of the rounds table, keyed by round id.
 */
package com.selvoro.cartolafc.localrepository.round

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "rounds")
data class RoundDTO(
    @PrimaryKey val id: Int,
    val startDate: String,
    val endDate: String
)
