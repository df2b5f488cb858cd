/*
 * Room database whose abstract getters hand out each DAO, plus plain methods that return the same
 * DAOs under other names.
 */
package com.selvoro.cartolafc.room

import androidx.room.RoomDatabase
import app.cache.CacheDao
import app.cache.room.ClubDao
import app.dto.BooleanDao
import app.dto2.StringTableDao
import app.headtohead.db.HeadToHeadDao
import app.headtohead.db.HeadToHeadQueries
import app.ralsatec.IntTableDao
import com.selvoro.cartolafc.room.friends.FollowingFriendsDAO
import com.selvoro.cartolafc.room.friends.FollowingFriendsDAO_Impl
import dto.PositionDao
import score.ScoreDao

abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Has to be assigned before first use; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppDatabase
    }

    abstract fun getResetDao(): BooleanDao

    abstract fun getTeamDao(): CacheDao

    abstract fun getMarketDao(): HeadToHeadDao

    abstract fun getPlayerDao(): HeadToHeadQueries

    abstract fun getRoundDao(): IntTableDao

    abstract fun getScoreDao(): ScoreDao

    abstract fun getClubDao(): ClubDao

    abstract fun getPositionDao(): PositionDao

    abstract fun getStatusDao(): StringTableDao

    /**
     * Notification tags and status share one StringTableDao, so both names reach the same table.
     */
    fun notificationTagDao(): StringTableDao = getStatusDao()

    /**
     * Dialog flags go through the same BooleanDao as getResetDao.
     */
    fun dialogFlagDao(): BooleanDao = getResetDao()

    fun teamDao(): CacheDao = getTeamDao()

    /**
     * teamDao and cacheDao both forward to getTeamDao, so they give the same CacheDao.
     */
    fun cacheDao(): CacheDao = getTeamDao()

    // The followed friends' table (followingfriends), which AppDatabase_Impl creates.
    fun followingFriendsDao(): FollowingFriendsDAO = FollowingFriendsDAO_Impl(this)
}
