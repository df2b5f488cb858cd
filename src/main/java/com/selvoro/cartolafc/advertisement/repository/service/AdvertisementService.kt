/*
 * Looks up advertisement strings by key. make() fetches the implementation bound in the global
 * Koin container.
 */
package com.selvoro.cartolafc.advertisement.repository.service

import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

interface AdvertisementService {

    fun get(key: String): String

    companion object : KoinComponent {
        fun make(): AdvertisementService {
            // Resolved lazily from the Koin root scope, without qualifier or parameters
            val service: AdvertisementService by lazy(LazyThreadSafetyMode.NONE) {
                getKoin().get<AdvertisementService>()
            }
            // Reading the delegate here runs the lazy block at once, so Koin must already be
            // started.
            return service
        }

        override fun getKoin(): Koin = KoinContextHandler.get()
    }
}
