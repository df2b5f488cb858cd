/*
 * The Room DAO for the interstitial expiration table. It upserts a row by key and reads the stored
 * timestamp back.
 */
package com.selvoro.cartolafc.localrepository.advertisement

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface InterstitialExpirationDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(date: InterstitialExpirationDateDTO)

    /**
     * The repository only ever writes key 1, so LIMIT 1 reads that single row.
     */
    @Query("SELECT date FROM interstitialexpiration LIMIT 1")
    fun getSavedDate(): Long
}
