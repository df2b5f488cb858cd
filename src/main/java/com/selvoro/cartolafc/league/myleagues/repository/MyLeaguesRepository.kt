package com.selvoro.cartolafc.league.myleagues.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.myleagues.repository.serializer.MyLeaguesSerializer
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesService
import com.selvoro.core.DatePicker.DatePicker

/**
 * The cached list is exposed as CachedData; invalidate() discards the cached list for this
 * repository.
 */
interface MyLeaguesRepository {

    suspend fun invalidate()
    suspend fun get(): CachedData<List<League>>

    class Builder {
        // Must be set before build(); otherwise build() throws
        // UninitializedPropertyAccessException.
        private lateinit var provider: Auth

        fun setProvider(provider: Auth) = apply {
            this.provider = provider
        }

        fun build(): MyLeaguesRepository {

            // The cached list round-trips through MyLeaguesSerializer as JSON.
            val cacheFlow = CacheFlow.Builder<List<League>>()
                .setDatePicker(DatePicker.Factory.make())
                .setRepository(CacheRepository.Factory.make())
                .setSerializer(MyLeaguesSerializer)
                .build()

            val service = MyLeaguesService.Builder()
                .setGlbIdProvider(provider)
                .build()

            return MyLeaguesRepositoryImpl(service, cacheFlow)
        }
    }
}
