/*
 * Room DAO for the headtohead table, in the same shape as LocalRepositoryInterface: LiveData reads
 * by id or of all rows, and inserts that replace rows with a clashing primary key.
 */
package com.selvoro.cartolafc.room.competition

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HeadToHeadDAO {
    @Query("SELECT * FROM headtohead WHERE id = :id")
    fun getById(id: Int): LiveData<HeadToHeadDTO>

    @Query("SELECT * FROM headtohead")
    fun getAll(): LiveData<List<HeadToHeadDTO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: HeadToHeadDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<HeadToHeadDTO>)

    @Delete
    fun delete(dto: HeadToHeadDTO)
}
