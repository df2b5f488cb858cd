/*
 * Declares the team operations and a builder that wires their implementation together. build()
 * combines a cache flow, which stores through an adapter over the app database's team DAO and uses
 * a clock and a team serializer, with an authenticated team service created from the builder's
 * auth provider. It then hands both to TeamRepositoryImpl. The auth provider must be set and the
 * app database initialized before build() is called, or it throws.
 */
package com.selvoro.cartolafc.team.team.repository

import clock.CacheClock
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.service.AuthTeamService
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import java.io.IOException
import com.selvoro.cartolafc.team.team.repository.serializer.TeamSerializer
import cache.storage.CacheStorageAdapter

interface TeamRepository {

    @Throws(
        IOException::class,
        NeedToSelectSponsorException::class,
        ElravexException.InexistentTeamException::class
    )
    /**
     * Returns the team wrapped in CachedData; callers must handle the declared network,
     * sponsor-selection and missing-team exceptions.
     */
    suspend fun getTeam(): CachedData<Team>

    suspend fun clearCache()

    @Throws(IOException::class)
    suspend fun updateSponsors(topSponsorId: Int, bottomSponsorId: Int)

    @Throws(IOException::class)
    suspend fun updateTeam(team: Team)

    @Throws(IOException::class)
    suspend fun createTeam(team: Team)

    class Builder {

        // Must be set before build(); reading an unset lateinit property throws.
        lateinit var auth: Auth

        fun setProvider(provider: Auth) = apply { auth = provider }

        fun build(): TeamRepositoryImpl {
            // Throws IllegalStateException while AppDatabase.instance is still null.
            val cacheFlow = CacheFlow.CacheFlowBuilder<Team>()
                .setDatePicker(CacheClock)
                .setRepository(
                    CacheStorageAdapter(
                        AppDatabase.instance?.teamDao()
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    )
                )
                .setSerializer(TeamSerializer)
                .build()

            val teamService = AuthTeamService.AuthTeamServiceFactory().apply {
                provider = this@Builder.auth
            }.create()

            return TeamRepositoryImpl(
                cacheFlow = cacheFlow,
                teamService = teamService
            )
        }
    }
}
