/*
 * Saves PreCheckoutResponseEntity rows and reads one back by id, both as Room suspend operations.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.PreCheckoutResponseEntity

@Dao
interface PreCheckoutResponseDao {
    /**
     * A save carrying the entity's default id 0 overwrites whatever was stored under 0 before.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(preCheckoutResponseEntity: PreCheckoutResponseEntity)

    /**
     * Null means no row exists for that id.
     */
    @Query("SELECT * FROM PreCheckoutResponseEntity WHERE id =:id")
    suspend fun get(id: Long): PreCheckoutResponseEntity?
}
