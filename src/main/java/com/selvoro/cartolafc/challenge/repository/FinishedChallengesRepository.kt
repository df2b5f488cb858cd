/*
 * Declares a repository of finished challenges that returns them wrapped in CachedData and can
 * invalidate its cache, with a builder that assembles the implementation from a cache flow and a
 * remote service.
 */
package com.selvoro.cartolafc.challenge.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.repository.serializer.AuthChallengesSerializer
import com.selvoro.cartolafc.challenge.repository.service.AuthFinishedChallengesService
import com.selvoro.core.DatePicker.DatePicker

interface FinishedChallengesRepository {

    class Builder {

        /**
         * setProvider must be called before build; otherwise build throws
         * UninitializedPropertyAccessException when it reads this field.
         */
        private lateinit var provider: Auth

        fun setProvider(provider: Auth): Builder {
            this.provider = provider
            return this
        }

        fun build(): FinishedChallengesRepository {
            // The cache flow is set up with a date picker, the cache repository from its factory,
            // and AuthChallengesSerializer for the challenge lists.
            val cacheFlow = CacheFlow.Builder<List<Challenge>>()
                .setDatePicker(DatePicker.Factory.make())
                .setRepository(CacheRepository.Factory.make())
                .setSerializer(AuthChallengesSerializer)
                .build()
            val service = AuthFinishedChallengesService.Builder()
                .setGlbIdProvider(provider)
                .build()
            return FinishedChallengesRepositoryImpl(cacheFlow, service)
        }
    }

    suspend fun get(): CachedData<List<Challenge>>

    suspend fun invalidate()
}
