/*
 * The Room DAO for the headtoheaddetails table created by the 2→3 migration. It has the same shape
 * and behaviour as HeadToHeadDAO.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface HeadToHeadDetailsDAO {
    /**
     * The LiveData emits null when no row matches, and it emits again on any change to the table.
     */
    @Query("Select * from headtoheaddetails where id == :id")
    fun getById(id: Int): LiveData<HeadToHeadDetailsDTO>

    @Query("Select * from headtoheaddetails")
    fun getAll(): LiveData<List<HeadToHeadDetailsDTO>>

    /**
     * REPLACE overwrites a row with the same primary key. saveAll does this for each item in a
     * single call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: HeadToHeadDetailsDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtoList: List<HeadToHeadDetailsDTO>)

    @Delete
    fun delete(dto: HeadToHeadDetailsDTO)
}
