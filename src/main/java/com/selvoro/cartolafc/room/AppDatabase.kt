package com.selvoro.cartolafc.room

import androidx.room.RoomDatabase
import app.cache.room.ClubDao
import market.MarketDao
import market.PlayerDao
import dto.PositionDao
import reset.ResetDao
import round.RoundDao
import score.ScoreDao
import status.StatusDao
import team.TeamDao

/**
 * Room generates the implementation; each abstract getter returns that DAO.
 */
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Must be assigned before first read; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppDatabase
    }

    abstract fun getResetDao(): ResetDao

    abstract fun getTeamDao(): TeamDao

    abstract fun getMarketDao(): MarketDao

    abstract fun getPlayerDao(): PlayerDao

    abstract fun getRoundDao(): RoundDao

    abstract fun getScoreDao(): ScoreDao

    abstract fun getClubDao(): ClubDao

    abstract fun getPositionDao(): PositionDao

    abstract fun getStatusDao(): StatusDao
}
