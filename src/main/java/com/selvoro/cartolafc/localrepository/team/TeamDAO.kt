/*
 * Room access to the teams table, where two flag columns mark rows as Facebook friends or followed
 * friends; each group can be read as LiveData or bulk-deleted.
 */
package com.selvoro.cartolafc.localrepository.team

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

@Dao
interface TeamDAO {

    @Query("Select * from teams")
    fun getAll(): LiveData<List<TeamInfoDTO>>

    /**
     * Deletes every flagged row, including ones also flagged as followed.
     */
    @Query("DELETE FROM teams where facebookFriend == 1")
    fun deleteFacebookFriends()

    @Query("DELETE FROM teams where followingFriend == 1")
    fun deleteFollowingFriends()

    @Query("Select * from teams where id == :id")
    fun getByIdLv(id:Int): LiveData<TeamInfoDTO>

    /**
     * Blocking lookup that returns null when no row has the id, unlike the observable getByIdLv.
     */
    @Query("Select * from teams where id == :id")
    fun getById(id:Int): TeamInfoDTO?

    @Query("Select * from teams where facebookFriend == 1")
    fun getFacebookFriends(): LiveData<List<TeamInfoDTO>>

    @Query("Select * from teams where followingFriend == 1")
    fun getFollowingFriends(): LiveData<List<TeamInfoDTO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: TeamInfoDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<TeamInfoDTO>)

    /**
     * Changes nothing if no row matches.
     */
    @Update
    fun update(dto: TeamInfoDTO)


}
