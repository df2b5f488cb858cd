/*
 * Declares the pending-payment repository contract and a factory that wires one implementation
 * from an authenticated line-up service and a Boolean cache flow built with a date picker, the
 * pending-payment serializer and a cache repository.
 */
package com.selvoro.cartolafc.team.pendingpayment

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheRepository
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.lineup.service.AuthLineUpService
import com.selvoro.cartolafc.team.pendingpayment.serializer.PendingPaymentSerializer
import com.selvoro.core.DatePicker.DatePicker

import java.io.IOException

interface PendingPaymentRepository {

    companion object Factory {

        private val auth = Auth.Factory.make()
        private val service = AuthLineUpService.Builder()
            .setGlbIdProvider(auth)
            .build()
        private val cache = CacheFlow.Builder<Boolean>()
            .setDatePicker(DatePicker.Factory.make())
            .setSerializer(PendingPaymentSerializer)
            .setRepository(CacheRepository.Factory.make())
            .build()

        /**
         * Each call returns a new wrapper, but every instance shares the same service and cache
         * created once in the companion.
         */
        fun make(): PendingPaymentRepository {
            return PendingPaymentRepositoryImpl(service, cache)
        }
    }

    suspend fun get(): CachedData<Boolean>

    @Throws(IOException::class)
    suspend fun invalidateCache()
}
