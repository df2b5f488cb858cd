/*
 * Saves and reads TokenEntity rows by id through Room suspend functions.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.TokenEntity

@Dao
interface TokenDao {
    /**
     * A second save with the same id overwrites the first row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveToken(tokenEntity: TokenEntity)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM TokenEntity WHERE id =:id")
    suspend fun getToken(id: Long): TokenEntity?
}
