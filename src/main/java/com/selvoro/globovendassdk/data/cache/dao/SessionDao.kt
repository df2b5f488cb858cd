/*
 * Room DAO for the session table, with a replacing save and a read by id.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.SessionEntity

@Dao
interface SessionDao {

    /**
     * REPLACE makes a later save under the same key supersede the earlier session row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSession(sessionEntity: SessionEntity)

    @Query("select * from session where id = :id")
    fun getSession(id: Long): SessionEntity
}
