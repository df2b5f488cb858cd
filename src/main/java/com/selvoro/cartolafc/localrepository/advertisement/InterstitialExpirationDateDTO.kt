/*
 * A Room entity holding one timestamp per integer key.
 */
package com.selvoro.cartolafc.localrepository.advertisement

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

@Entity(
    indices = [Index(unique = true, value = [InterstitialExpirationDateDTO.COLUMN_KEY])],
    tableName = InterstitialExpirationDateDTO.TABLE_NAME
)
class InterstitialExpirationDateDTO(
    @PrimaryKey @ColumnInfo(name = COLUMN_KEY) val key: Int,
    @ColumnInfo(name = COLUMN_DATE) val date: Long
) {
    companion object {
        const val TABLE_NAME = "interstitialexpiration"
        const val COLUMN_KEY = "key"
        const val COLUMN_DATE = "date"
    }
}
