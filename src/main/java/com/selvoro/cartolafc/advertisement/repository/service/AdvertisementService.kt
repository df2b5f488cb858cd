package com.selvoro.cartolafc.advertisement.repository.service

import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.c_2

interface AdvertisementService {

    fun get(key: String): String

    companion object : c_2 {
        fun make(): AdvertisementService {
            // Resolved lazily from the Koin root scope, without qualifier or parameters
            val service: AdvertisementService by lazy(LazyThreadSafetyMode.NONE) {
                getKoin().a.c().a(null, AdvertisementService::class, null)
            }
            // Reading the local delegate resolves the service here, so each make() call resolves
            // again and nothing is cached.
            return service
        }

        override fun getKoin(): Koin = c_2.a_2.a()
    }
}
