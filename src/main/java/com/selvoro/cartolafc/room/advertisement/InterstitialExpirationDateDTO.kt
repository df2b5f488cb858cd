/*
 * Room entity for the interstitialexpiration table: one row per key holding a date as a Long, with
 * column names shared by the DAO query.
 */
package com.selvoro.cartolafc.room.advertisement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = InterstitialExpirationDateDTO.TABLE_NAME
)
class InterstitialExpirationDateDTO(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_KEY)
    val key: Int,
    @ColumnInfo(name = COLUMN_DATE)
    val date: Long
) {
    companion object {
        const val COLUMN_KEY = "key"
        const val COLUMN_DATE = "date"
        const val TABLE_NAME = "interstitialexpiration"
    }
}
