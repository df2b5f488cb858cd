/*
 * Room DAO that stores and fetches the draft cart row, which holds a draft cart id string.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.DraftCartCartEntity

@Dao
interface DraftCartCartDao {

    /**
     * REPLACE means saving again under the same primary key overwrites the stored draft cart id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDraftCartCart(draftCartCartEntity: DraftCartCartEntity)

    /**
     * The id is matched against the table's primary key.
     */
    @Query("select * from draftCartCart where id = :id")
    fun getDraftCartCart(id: Long): DraftCartCartEntity
}
