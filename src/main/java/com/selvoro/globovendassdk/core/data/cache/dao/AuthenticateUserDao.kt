/*
 * Persists and reads rows of AuthenticateUserEntity through Room-generated suspend functions keyed
 * by the primary key id.
 */
package com.selvoro.globovendassdk.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvoro.globovendassdk.core.data.cache.entity.AuthenticateUserEntity

@Dao
interface AuthenticateUserDao {

    /**
     * A save whose id already exists replaces that row, so repeated saves keep one row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAuthenticateUser(authenticateUserEntity: AuthenticateUserEntity)

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM AuthenticateUserEntity WHERE id =:id")
    suspend fun getUser(id: Long): AuthenticateUserEntity?
}
