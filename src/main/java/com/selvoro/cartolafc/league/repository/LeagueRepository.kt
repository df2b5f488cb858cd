/*
 * Declares the league repository contract and a builder that wires it together. build combines a
 * CacheFlow (date picker, cache repository and LeagueSerializer) with a LeagueService built from
 * the same Auth provider.
 */
package com.selvoro.cartolafc.league.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.repository.serializer.LeagueSerializer
import com.selvoro.cartolafc.league.repository.service.LeagueService
import com.selvoro.core.DatePicker.DatePicker

interface LeagueRepository {

    /**
     * Returns the league for the slug wrapped in CachedData.
     */
    suspend operator fun get(slug: String): CachedData<League>

    suspend fun update(league: League)

    class Builder {
        private lateinit var provider: Auth

        fun setProvider(provider: Auth): LeagueRepository.Builder {
            this.provider = provider
            return this
        }

        // If setProvider was never called, reading the lateinit provider here throws
        // UninitializedPropertyAccessException.
        fun build(): LeagueRepository {
            return LeagueRepositoryImpl(
                CacheFlow.Builder<League>()
                    .setDatePicker(
                        DatePicker.Factory.make()
                    )
                    .setRepository(
                        CacheRepository.Factory.make()
                    )
                    .setSerializer(LeagueSerializer)
                    .build(),
                LeagueService.Builder().setGlbIdProvider(provider).build()
            )
        }
    }
}
