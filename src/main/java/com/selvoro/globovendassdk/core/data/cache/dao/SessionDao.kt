/*
 * Reads and writes SessionEntity rows by id through Room; both calls suspend.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.SessionEntity

@Dao
interface SessionDao {
    /**
     * Replacement on id conflict leaves only the latest save for each id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSession(sessionEntity: SessionEntity)

    /**
     * Yields null if the id was never saved.
     */
    @Query("SELECT * FROM SessionEntity WHERE id =:id")
    suspend fun getSession(id: Long): SessionEntity?
}
