/*
 * Defines the line-up repository contract and a Builder that assembles its implementation. build()
 * pairs a CacheFlow for LineUp, built from a date picker, a cache repository and LineUpSerializer,
 * with an AuthLineUpService that takes its glb id from the given Auth. setProvider must be called
 * before build(); otherwise reading the lateinit provider throws.
 */
package com.selvoro.cartolafc.team.lineup

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.team.lineup.entity.LineUp
import com.selvoro.cartolafc.team.lineup.serializer.LineUpSerializer
import com.selvoro.cartolafc.team.lineup.service.AuthLineUpService
import com.selvoro.core.DatePicker.DatePicker
import java.io.IOException

interface LineUpRepository {

    class Builder {
        private lateinit var provider: Auth

        fun setProvider(provider: Auth): Builder {
            this.provider = provider
            return this
        }

        /**
         * Each call creates a new CacheFlow and service instance.
         */
        fun build(): LineUpRepository {
            val cacheFlow = CacheFlow.Builder<LineUp>()
                    .setDatePicker(DatePicker.make())
                    .setRepository(CacheRepository.make())
                    .setSerializer(LineUpSerializer as Serializer<LineUp>)
                    .build()
            val service = AuthLineUpService.Builder()
                    .setGlbIdProvider(provider)
                    .build()
            return LineUpRepositoryImpl(
                    cacheFlow,
                    service
            )
        }
    }

    @Throws(IOException::class)
    suspend fun get(): CachedData<LineUp>
    suspend fun invalidateCache()
}
