/*
 * Declares regulation data access as suspending calls that may throw IOException, plus a builder
 * that assembles the parts. The builder shares one Auth instance between the regulation service
 * and the team repository, and caches regulations through a CacheFlow built from a date picker,
 * cache storage and the regulation serializer.
 */
package com.selvoro.cartolafc.league.regulation.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.repository.serializer.RegulationSerializer
import com.selvoro.cartolafc.league.regulation.repository.service.AuthRegulationService
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.core.DatePicker.DatePicker
import java.io.IOException

internal interface RegulationRepository {

    class Builder {

        fun build(): RegulationRepository {
            val auth = Auth.Factory.make()
            val dataStorage = CacheFlow.Builder<Regulation>()
                    .setDatePicker(DatePicker.Factory.make())
                    .setRepository(CacheRepository.Factory.make())
                    .setSerializer(RegulationSerializer)
                    .build()
            val service = AuthRegulationService.Builder()
                    .setGlbIdProvider(auth)
                    .build()
            val teamRepository = TeamRepository.Builder()
                    .setProvider(auth)
                    .build()

            return RegulationRepositoryImpl(
                    service = service,
                    cache = dataStorage,
                    teamRepository = teamRepository)
        }
    }

    /**
     * The result is nullable, so callers must handle a missing regulation; failures surface as
     * IOException.
     */
    @Throws(IOException::class)
    suspend fun get(): CachedData<Regulation>?

    @Throws(IOException::class)
    suspend fun accept(): Unit

    /**
     * Like accept, it returns nothing on success, so a failure shows only as the thrown
     * IOException.
     */
    @Throws(IOException::class)
    suspend fun reject(): Unit
}
