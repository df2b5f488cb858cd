/*
 * Registers Koin singletons for the Room DAOs and their repository adapters, all obtained from one
 * AppDatabase instance, plus an application holder. Calling initialize loads the module into a
 * Koin context that must already be started.
 */
package com.selvoro.cartolafc.room

import app.application.ApplicationHolder
import dto.PositionDao
import dto.PositionRepositoryAdapter
import app.headtohead.db.HeadToHeadDTO
import app.headtohead.db.HeadToHeadDao
import app.headtohead.db.HeadToHeadDaoHolder
import app.headtohead.db.HeadToHeadQueries
import app.headtohead.db.HeadToHeadRepositoryAdapter
import com.selvoro.cartolafc.room.friends.FollowingFriendsRoomRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import score.ScoreDao
import score.ScoreRepositoryAdapter

val modules = module {
    // Eager creation makes loading fail at once with IllegalStateException when
    // AppDatabase.instance is still null.
    single<AppDatabase>(createdAtStart = true) {
        checkNotNull(AppDatabase.instance) {
            "Must initialize AppDatabase on Application"
        }
    }

    single<HeadToHeadDao> {
        get<AppDatabase>().getMarketDao()
    }

    // Koin keys this binding by the erased EntityDao class, so a second EntityDao binding without
    // a qualifier would clash with it.
    single<EntityDao<HeadToHeadDTO>> {
        HeadToHeadRepositoryAdapter(get<HeadToHeadDao>())
    }

    single { get<AppDatabase>().getPlayerDao() }

    single {
        HeadToHeadDaoHolder(get<HeadToHeadQueries>())
    }

    single<ScoreDao> { get<AppDatabase>().getScoreDao() }

    single {
        ScoreRepositoryAdapter(get<ScoreDao>())
    }

    single { get<AppDatabase>().getPositionDao() }
    single {
        PositionRepositoryAdapter(get<PositionDao>())
    }

    single { get<AppDatabase>().getTeamDao() }

    single { FollowingFriendsRoomRepository(get<AppDatabase>().followingFriendsDao()) }

    single {
        // androidApplication() only resolves if the Koin context was started with an Android
        // context.
        ApplicationHolder(androidApplication())
    }
}

class LocalRepository {
    companion object {
        fun initialize() {
            loadKoinModules(modules)
        }
    }
}
