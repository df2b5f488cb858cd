/*
 * Room DAO for the marketstatus table: it saves rows and observes one row by id.
 */
package com.selvoro.cartolafc.localrepository.marketstatus

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface MarketStatusDAO {
    /**
     * A save with an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: MarketStatusDTO)

    /**
     * The LiveData holds null while no row has this id.
     */
    @Query("Select * from marketstatus where id == :id")
    fun get(id: Int): LiveData<MarketStatusDTO>

}
