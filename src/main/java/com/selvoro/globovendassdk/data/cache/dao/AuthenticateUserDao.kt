/*
 * Room DAO for the authenticateUser table, offering a replacing insert and a lookup by id.
 */
package com.selvoro.globovendassdk.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.data.cache.entity.AuthenticateUserEntity

@Dao
interface AuthenticateUserDao {

    /**
     * REPLACE overwrites any row with the same primary key, so repeated saves keep one row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAuthenticateUser(authenticateUserEntity: AuthenticateUserEntity)

    /**
     * The nullable return lets Room yield null when no row has the given id.
     */
    @Query("select * from authenticateUser where id = :id")
    fun getUser(id: Long): AuthenticateUserEntity?
}
