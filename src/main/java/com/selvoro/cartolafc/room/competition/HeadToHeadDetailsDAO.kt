/*
 * Room DAO for the headtohead_details table: observable reads by id or of all rows, replacing
 * inserts, and deletes by entity or by id.
 */
package com.selvoro.cartolafc.room.competition

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HeadToHeadDetailsDAO {
    @Query("SELECT * FROM headtohead_details WHERE id = :id")
    fun getById(id: Int): LiveData<HeadToHeadDetailsDTO>

    @Query("SELECT * FROM headtohead_details")
    fun getAll(): LiveData<List<HeadToHeadDetailsDTO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: HeadToHeadDetailsDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<HeadToHeadDetailsDTO>)

    @Delete
    fun delete(dto: HeadToHeadDetailsDTO)

    /**
     * Deletes by id alone, so no full entity is needed.
     */
    @Query("DELETE FROM headtohead_details WHERE id = :id")
    fun deleteById(id: Int)

    /**
     * Returns only rows whose status equals FINISHED, newest id first; the LiveData emits again
     * when the table changes.
     */
    @Query("SELECT * FROM headtohead_details WHERE status = \"FINISHED\" ORDER BY id DESC")
    fun getFinishedHeadToHeads(): LiveData<List<HeadToHeadDetailsDTO>>
}
