/*
 * Room queries and upserts for the rounds table; reads return LiveData that Room refreshes when
 * the table changes.
 */
package com.selvoro.cartolafc.localrepository.round

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface RoundDAO {

    @Query("Select * from rounds")
    fun getAll(): LiveData<List<RoundDTO>>

    @Query("Select * from rounds where id == :id")
    fun getById(id:Int): LiveData<RoundDTO>

    /**
     * REPLACE overwrites a round whose id already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: RoundDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<RoundDTO>)
}
