/*
 * Saves and fetches InstanceIdEntity rows by id using Room suspend calls.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.InstanceIdEntity

@Dao
interface InstanceIdDao {
    /**
     * A conflict on id replaces the stored row rather than raising a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveInstanceId(instanceIdEntity: InstanceIdEntity)

    /**
     * Returns null when the id has no row.
     */
    @Query("SELECT * FROM InstanceIdEntity WHERE id =:id")
    suspend fun getInstanceId(id: Long): InstanceIdEntity?
}
