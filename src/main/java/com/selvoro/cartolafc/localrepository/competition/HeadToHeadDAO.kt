/*
 * The Room DAO for the headtohead table. It offers observable reads by id or for all rows,
 * upserting saves and deletes.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

@Dao
interface HeadToHeadDAO {
    /**
     * The returned LiveData emits null when no row has this id, and it emits again whenever the
     * table changes.
     */
    @Query("Select * from headtohead where id == :id")
    fun getById(id: Int): LiveData<HeadToHeadDTO>

    @Query("Select * from headtohead")
    fun getAll(): LiveData<List<HeadToHeadDTO>>

    /**
     * With REPLACE, a row with the same id is deleted and then reinserted, not updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: HeadToHeadDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtoList: List<HeadToHeadDTO>)

    /**
     * Room matches the row to delete by the DTO's primary key only.
     */
    @Delete
    fun delete(dto: HeadToHeadDTO)
}
