/*
 * Room data access for round_infos: both reads return all rounds with the highest id first, as a
 * plain list or as observable LiveData, and inserts replace any row with the same id.
 */
package com.selvoro.cartolafc.room.round

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RoundDAO {

    @Query("SELECT * from round_infos ORDER BY id DESC")
    fun getAll(): List<RoundDTO>

    @Query("SELECT * from round_infos ORDER BY id DESC")
    fun getAllLV(): LiveData<List<RoundDTO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: RoundDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<RoundDTO>)
}
