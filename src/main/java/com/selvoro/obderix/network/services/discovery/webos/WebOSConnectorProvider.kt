/*
 * Implements a no-argument function type returning WebOSConnectorImpl and holds a
 * WebOSDeviceServiceImpl reference.
 */
package com.selvoro.obderix.network.services.discovery.webos

import com.selvoro.obderix.network.services.discovery.webos.service.WebOSConnectorImpl

internal class WebOSConnectorProvider(
    private val outer: WebOSDeviceServiceImpl
): () -> WebOSConnectorImpl {

    override fun invoke(): WebOSConnectorImpl {
        throw NullPointerException()
    }
}
