/*
 * Declares three substitution lookups that return cached data, and a Factory that builds
 * SubstitutionRepositoryImpl from two cache flows and an authenticated service. The caches store
 * their data through the database's teamDao, take time from CacheClock and serialize with
 * SubstitutionListConverter. Before calling create(), set provider and initialize
 * AppDatabase.instance; otherwise create() throws.
 */
package com.selvoro.cartolafc.substitution.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.substitution.repository.service.SubstitutionService
import com.selvoro.cartolafc.substitution.repository.service.SubstitutionServiceImpl
import clock.CacheClock
import converter.SubstitutionListConverter
import cache.storage.CacheStorageAdapter
import substitution.Substitution

interface SubstitutionRepository {

    suspend fun fetchSubstitutions(): CachedData<List<Substitution>>

    suspend fun fetchTeamSubstitutions(teamId: Int): CachedData<List<Substitution>>

    suspend fun fetchRoundSubstitutions(teamId: Int, round: Int): CachedData<List<Substitution>>

    class Factory {

        // Reading this before it is assigned throws UninitializedPropertyAccessException, so
        // assign it before calling create().
        lateinit var provider: Auth

        internal fun create(): SubstitutionRepositoryImpl {
            // This cache and the next one are configured the same way but are separate CacheFlow
            // instances.
            val substitutionsCache = CacheFlow.CacheFlowBuilder<List<Substitution>>().apply {
                datePicker = CacheClock
                // If AppDatabase.instance is null, checkNotNull throws an IllegalStateException
                // with this message.
                repository = CacheStorageAdapter(
                    checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }.teamDao()
                )
                serializer = SubstitutionListConverter
            }.build()

            val teamSubstitutionsCache = CacheFlow.CacheFlowBuilder<List<Substitution>>().apply {
                datePicker = CacheClock
                repository = CacheStorageAdapter(
                    checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }.teamDao()
                )
                serializer = SubstitutionListConverter
            }.build()

            // The service factory only carries the auth provider for the service
            val serviceFactory = SubstitutionService.AuthHolder()
            // The service then receives the same Auth that was assigned to provider.
            serviceFactory.auth = provider

            val service = SubstitutionServiceImpl(
                ElravexAPI.authTeamSubstitutionsServiceApi,
                ElravexAPI.substitutionsByIdServiceAPI,
                serviceFactory.auth
            )

            // Argument order matters: the first cache becomes substitutionsCache and the second
            // becomes teamSubstitutionsCache.
            return SubstitutionRepositoryImpl(
                substitutionsCache,
                teamSubstitutionsCache,
                service
            )
        }
    }
}
