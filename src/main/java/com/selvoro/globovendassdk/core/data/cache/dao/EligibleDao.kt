/*
 * Writes and reads EligibleEntity rows by id via Room suspend functions.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.EligibleEntity

@Dao
interface EligibleDao {
    /**
     * Saving an id already present overwrites that row instead of failing on the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEligible(eligibleEntity: EligibleEntity)

    /**
     * Yields null if nothing was saved under that id.
     */
    @Query("SELECT * FROM EligibleEntity WHERE id =:id")
    suspend fun getEligible(id: Long): EligibleEntity?
}
