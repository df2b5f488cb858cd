/*
 * Room DAO that persists and reads the instance id row of the instanceId table.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.InstanceIdEntity

@Dao
interface InstanceIdDao {

    /**
     * REPLACE turns a save under an existing key into an overwrite, so the table keeps at most one
     * row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInstanceId(instanceIdEntity: InstanceIdEntity)

    @Query("select * from instanceId where id = :id")
    fun getInstanceId(id: Long): InstanceIdEntity
}
