/*
 * Stores DraftCartCartEntity rows and looks one up by primary key through Room; both functions
 * suspend and run from a coroutine.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.DraftCartCartEntity

@Dao
interface DraftCartCartDao {
    /**
     * REPLACE removes any row with the same id before inserting, so the newest save wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDraftCartCart(draftCartCartEntity: DraftCartCartEntity)

    @Query("SELECT * FROM DraftCartCartEntity WHERE id =:id")
    suspend fun getDraftCartCart(id: Long): DraftCartCartEntity?
}
