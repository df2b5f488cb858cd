/*
 * Room DAO for the cache table: save replaces by id, get fetches at most one row, and wipe empties
 * the table.
 */
package com.selvoro.cartolafc.room.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(cacheDTO: CacheDTO)

    @Query("SELECT * FROM cache WHERE id = :id LIMIT 1")
    fun get(id: String): CacheDTO

    @Query("DELETE FROM cache")
    fun wipe()
}
