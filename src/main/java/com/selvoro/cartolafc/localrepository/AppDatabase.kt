/*
 * Defines the Room database over six entity tables at schema version 3, plus the MIGRATIONS array
 * that upgrades older on-device databases to that version. The DI module in LocalRepository.kt
 * builds the database with these migrations, and the DAO accessors are then resolved from that
 * single instance. Room runs the migrations in sequence, so a version-1 database goes through 1→2
 * and then 2→3 before it is opened.
 */
package com.selvoro.cartolafc.localrepository

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import android.arch.persistence.room.migration.Migration
import com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationDAO
import com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationDateDTO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDAO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDTO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDAO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDTO
import com.selvoro.cartolafc.localrepository.converters.Converters
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDAO
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDTO
import com.selvoro.cartolafc.localrepository.round.RoundDAO
import com.selvoro.cartolafc.localrepository.round.RoundDTO
import com.selvoro.cartolafc.localrepository.team.TeamDAO
import com.selvoro.cartolafc.localrepository.team.TeamInfoDTO

/**
 * The version must equal the end version of the last migration; raising it without adding a
 * matching Migration makes Room throw when opening an older database, because no fallback is
 * configured in the builder.
 */
@Database(
    entities = [
        HeadToHeadDTO::class,
        MarketStatusDTO::class,
        RoundDTO::class,
        TeamInfoDTO::class,
        InterstitialExpirationDateDTO::class,
        HeadToHeadDetailsDTO::class
    ],
    exportSchema = true,
    version = 3
)
/**
 * Registers type converters for field types SQLite cannot hold directly, such as the List and Map
 * fields of HeadToHeadDTO.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {
    /**
     * Room generates the bodies of these accessors; LocalRepository.kt calls each one once to bind
     * its DAO as a singleton.
     */
    abstract fun headToHeadDao(): HeadToHeadDAO
    abstract fun marketStatusDao(): MarketStatusDAO
    abstract fun roundDao(): RoundDAO
    abstract fun teamDao(): TeamDAO
    abstract fun interstitialExpirationDao(): InterstitialExpirationDAO
    abstract fun headToHeadDetailsDao(): HeadToHeadDetailsDAO
}

/**
 * Room picks migrations by their start and end versions, not by their position in this array; each
 * step must leave the schema exactly as the entities describe it, or Room's post-migration check
 * fails.
 */
val MIGRATIONS = arrayOf<Migration>(
    object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds the interstitial expiration table for databases created at version 1. The names
            // come from the entity's constants, so renaming a constant changes this SQL as well.
            database.execSQL("CREATE TABLE IF NOT EXISTS `${InterstitialExpirationDateDTO.TABLE_NAME}` (" +
                    "`${InterstitialExpirationDateDTO.COLUMN_KEY}` INTEGER NOT NULL, " +
                    "`${InterstitialExpirationDateDTO.COLUMN_DATE}` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`${InterstitialExpirationDateDTO.COLUMN_KEY}`))")

            // Mirrors the unique @Index declared on InterstitialExpirationDateDTO, using Room's
            // index_<table>_<column> naming so the validated schema matches.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_${InterstitialExpirationDateDTO.TABLE_NAME}_${InterstitialExpirationDateDTO.COLUMN_KEY}` ON " +
                    "`${InterstitialExpirationDateDTO.TABLE_NAME}` (`${InterstitialExpirationDateDTO.COLUMN_KEY}`)")
        }
    },
    object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The table and column names here are literal strings, not constants, so any renamed
            // or retyped field in HeadToHeadDetailsDTO must be mirrored here by hand. NOT NULL
            // must match each field's nullability.
            database.execSQL("CREATE TABLE IF NOT EXISTS `headtoheaddetails` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`description` TEXT, " +
                    "`ownerTeamId` INTEGER NOT NULL, " +
                    "`rule` INTEGER NOT NULL, " +
                    "`startRound` INTEGER NOT NULL, " +
                    "`endRound` INTEGER NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`createDate` TEXT NOT NULL, " +
                    "`partnerid` INTEGER NOT NULL, " +
                    "`partnerleaderTeamId` INTEGER NOT NULL, " +
                    "`partnerstatus` TEXT NOT NULL, " +
                    "`partnerparticipantList` TEXT, " +
                    "`opponentid` INTEGER NOT NULL, " +
                    "`opponentleaderTeamId` INTEGER NOT NULL, " +
                    "`opponentstatus` TEXT NOT NULL, " +
                    "`opponentparticipantList` TEXT, " +
                    "`confrontationList` TEXT NOT NULL, " +
                    "`winnerSquadId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
        }
    }
)
