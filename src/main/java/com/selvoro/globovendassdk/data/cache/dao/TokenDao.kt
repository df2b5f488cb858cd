/*
 * Room DAO that saves token rows and reads them by id.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.TokenEntity

@Dao
interface TokenDao {

    /**
     * REPLACE overwrites the existing row when the primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveToken(tokenEntity: TokenEntity)

    @Query("select * from token where id = :id")
    fun getToken(id: Long): TokenEntity
}
