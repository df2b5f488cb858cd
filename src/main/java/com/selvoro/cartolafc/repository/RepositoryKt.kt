package com.selvoro.cartolafc.repository

import com.selvoro.cartolafc.team.team.repository.serializer.TeamSerializer
import com.selvoro.cartolafc.team.team.Team
import clock.CacheClock
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.repository.service.AuthTeamService
import org.koin.dsl.module

/**
 * Registers the repositories as Koin factories, so each injection builds a new instance.
 */
val modules = module {

    factory {
        // The team repository combines a cache flow with an auth team service that uses
        // Auth.instance as its provider.
        TeamRepository(
            CacheFlow.Builder<Team>().apply {
                datePicker = CacheClock
                // AppDatabase.instance must already be set when this factory first resolves; if it
                // isn't, resolution throws IllegalStateException.
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).teamDao()
                )
                serializer = TeamSerializer
            }.build(),
            AuthTeamService.AuthTeamServiceFactory().apply { provider = Auth.instance }.create()
        )
    }

    // get() resolves the constructor argument from the Koin graph.
    factory { AthleteRepository2(get()) }

    factory { WhatsAppStickersRepository(get()) }
}
