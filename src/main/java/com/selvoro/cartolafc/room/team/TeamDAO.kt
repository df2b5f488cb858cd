/*
 * Room data access for the team table, where flags mark pro, Facebook-friend and followed teams.
 * List reads return LiveData sorted by name ignoring case, while getById and the writes run
 * directly.
 */
package com.selvoro.cartolafc.room.team

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TeamDAO {
    /**
     * Lists only teams with at least one of the three flags set, so a team with all flags cleared
     * stays stored but is left out here.
     */
    @Query("SELECT * FROM team WHERE (isPro = 1 OR facebookFriend = 1 OR followingFriend = 1) ORDER BY name COLLATE NOCASE ASC")
    fun getAll(): LiveData<List<TeamInfoDTO>>

    @Query("SELECT * FROM team WHERE id = :id")
    fun getById(id: Int): TeamInfoDTO?

    @Query("SELECT * FROM team WHERE id = :id")
    fun getByIdLv(id: Int): LiveData<TeamInfoDTO>

    @Query("SELECT * FROM team WHERE facebookFriend = 1 ORDER BY name COLLATE NOCASE ASC")
    fun getFacebookFriends(): LiveData<List<TeamInfoDTO>>

    @Query("SELECT * FROM team WHERE followingFriend = 1 ORDER BY name COLLATE NOCASE ASC")
    fun getFollowingFriends(): LiveData<List<TeamInfoDTO>>

    /**
     * Replacing a row also overwrites both friend flags, so the new object must carry them to keep
     * them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dto: TeamInfoDTO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(dtos: List<TeamInfoDTO>)

    @Update
    fun update(dto: TeamInfoDTO)

    /**
     * Clears the flag on every row instead of deleting rows, so the teams can still be read by id.
     */
    @Query("UPDATE team SET facebookFriend = 0")
    fun deleteFacebookFriends()

    @Query("UPDATE team SET followingFriend = 0")
    fun deleteFollowingFriends()
}
