/*
 * Room DAO that writes basket rows and reads them back by id.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.BasketEntity

@Dao
interface BasketDao {

    /**
     * On a primary-key clash, REPLACE deletes the old row and inserts this one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(basketEntity: BasketEntity)

    @Query("select * from basket where id = :id")
    fun get(id: Long): BasketEntity
}
