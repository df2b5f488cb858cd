/*
 * Room entity for the marketstatus table, keyed by id. It holds the current round, the market
 * status, league limits and raffle data.
 */
package com.selvoro.cartolafc.localrepository.marketstatus

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "marketstatus")
data class MarketStatusDTO(
        @PrimaryKey val id: Int,
        @Embedded val rafflePro: RaffleProDTO?,
        val currentRound: Int,
        val marketStatus: Int,
        val scaledTeams: Int,
        val maxClassicLeaguesFree: Int,
        val maxClassicLeaguesPro: Int,
        val maxKnockoutLeaguesFree: Int,
        val maxKnockoutLeaguesPro: Int,
        val mineLia: Boolean,
        val seasonYear: Int,
        val closedTimeStamp: Int,
        val reactivate: Boolean,
        val canShowRafflePro: Boolean,
        val warning: String
) {
    companion object {
        /**
         * With the DAO's REPLACE insert, every save using this id overwrites the same single row.
         */
        const val UNIQUE_ID = 1234
    }
}
