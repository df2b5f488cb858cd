/*
 * Room DAO that persists and reads purchase rows by id.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.PurchaseEntity

@Dao
interface PurchaseDao {

    /**
     * REPLACE overwrites the row sharing this entity's primary key rather than raising a conflict
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePurchase(purchaseEntity: PurchaseEntity)

    @Query("select * from purchase where id = :id")
    fun getPurchase(id: Long): PurchaseEntity
}
