/*
 * A factory function that builds a new SamsungDiscovery on each call, passing null first and the
 * held SmartViewDiscovery second.
 */
package com.selvoro.obderix.network.services.discovery.smartview

import samsung.SamsungDiscovery

internal class SamsungDiscoveryInitializer(private val smartViewDiscovery: SmartViewDiscovery) : () -> SamsungDiscovery {

    override fun invoke(): SamsungDiscovery {
        return SamsungDiscovery(null, smartViewDiscovery)
    }
}
