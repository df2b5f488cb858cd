/*
 * A factory function that builds a new SmartViewApplication with its no-argument constructor each
 * time it is invoked.
 */
package com.selvoro.obderix.network.services.discovery.smartview

import samsung.SmartViewApplication

internal class ApplicationInitializer(private val smartViewDiscovery: SmartViewDiscovery) : () -> SmartViewApplication {

    override fun invoke(): SmartViewApplication {
        return SmartViewApplication()
    }
}
