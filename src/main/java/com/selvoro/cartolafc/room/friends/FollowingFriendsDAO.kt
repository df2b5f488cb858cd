/*
 * Room DAO for the friends table. observe returns LiveData that Room re-queries whenever the table
 * changes. Both inserts replace any row whose id already exists.
 */
package com.selvoro.cartolafc.room.friends

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FollowingFriendsDAO {
    /**
     * Room matches the row to delete by its primary key id. The other fields are ignored.
     */
    @Delete
    fun delete(dto: FollowingFriendsDTO)

    @Query("DELETE FROM friends")
    fun deleteAll()

    @Query("SELECT * FROM friends")
    fun observe(): LiveData<List<FollowingFriendsDTO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: FollowingFriendsDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<FollowingFriendsDTO>)
}
