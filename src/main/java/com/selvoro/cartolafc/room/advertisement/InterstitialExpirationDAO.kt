/*
 * Room DAO for the single stored interstitial expiration timestamp; save replaces any row with the
 * same key, so repeated saves overwrite it.
 */
package com.selvoro.cartolafc.room.advertisement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InterstitialExpirationDAO {
    @Query("SELECT ${InterstitialExpirationDateDTO.COLUMN_DATE} FROM ${InterstitialExpirationDateDTO.TABLE_NAME}")
    fun getSavedDate(): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(date: InterstitialExpirationDateDTO)
}
