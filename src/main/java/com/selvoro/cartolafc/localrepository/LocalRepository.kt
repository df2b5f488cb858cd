/*
 * Wires the local storage layer into Koin: one Room database, one DAO per entity taken from it,
 * and one repository per DAO. initialize() loads this module into the already-started standalone
 * Koin context, which must already hold the Android application used by androidApplication().
 */
package com.selvoro.cartolafc.localrepository

import org.koin.standalone.StandAloneContext
import android.arch.persistence.room.Room
import com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationDAO
import com.selvoro.cartolafc.localrepository.advertisement.InterstitialExpirationLocalRepository
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDAO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDTO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDAO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsDTO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadDetailsLocalRepository
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadLocalRepository
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDAO
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusLocalRepository
import com.selvoro.cartolafc.localrepository.round.RoundDAO
import com.selvoro.cartolafc.localrepository.round.RoundLocalRepository
import com.selvoro.cartolafc.localrepository.team.TeamDAO
import com.selvoro.cartolafc.localrepository.team.TeamLocalRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.koin.core.qualifier.named

class LocalRepository {
    companion object {
        fun initialize() {
            // Loading the module triggers the eager database creation, so the first migration work
            // happens here.
            StandAloneContext.loadKoinModules(modules)
        }
    }
}

val modules = module {
    // The database is created eagerly when the module is loaded
    single<AppDatabase>(createdAtStart = true) {
        // Only the listed migrations are registered, so an on-device version with no path to 3
        // makes opening fail.
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "elravex-database")
            .addMigrations(*MIGRATIONS)
            .build()
    }

    //HeadToHead
    single<HeadToHeadDAO> { get<AppDatabase>().headToHeadDao() }
    // Generic type arguments are erased, so both head-to-head repositories would otherwise share
    // the binding LocalRepositoryInterface; the name tells them apart, and consumers must ask with
    // the same name.
    single<LocalRepositoryInterface<HeadToHeadDTO>>(named("HeadToHeadLocalRepository")) {
        HeadToHeadLocalRepository(get())
    }

    //HeadToHeadDetails
    single<HeadToHeadDetailsDAO> { get<AppDatabase>().headToHeadDetailsDao() }
    single<LocalRepositoryInterface<HeadToHeadDetailsDTO>>(named("HeadToHeadDetailsLocalRepository")) {
        HeadToHeadDetailsLocalRepository(get())
    }

    //MarketStatus
    single<MarketStatusDAO> { get<AppDatabase>().marketStatusDao() }
    // This repository and the three below are bound by concrete class with no qualifier; get()
    // supplies the DAO bound above by its type.
    single { MarketStatusLocalRepository(get()) }

    //Round
    single<RoundDAO> { get<AppDatabase>().roundDao() }
    single { RoundLocalRepository(get()) }

    //Team
    single<TeamDAO> { get<AppDatabase>().teamDao() }
    single { TeamLocalRepository(get()) }

    //InterstitialExpiration
    single<InterstitialExpirationDAO> { get<AppDatabase>().interstitialExpirationDao() }
    single { InterstitialExpirationLocalRepository(get()) }
}
