/*
 * Room access to PurchaseEntity rows, saved and loaded by primary key in suspend functions.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.PurchaseEntity

@Dao
interface PurchaseDao {
    /**
     * An existing row with the same id is replaced, keeping at most one row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePurchase(purchaseEntity: PurchaseEntity)

    /**
     * Returns null when no purchase row matches the id.
     */
    @Query("SELECT * FROM PurchaseEntity WHERE id =:id")
    suspend fun getPurchase(id: Long): PurchaseEntity?
}
