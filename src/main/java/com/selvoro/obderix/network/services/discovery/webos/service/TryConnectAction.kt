/*
 * Connects a session's services: adds a null entry to b if absent, sets FIRST_SCREEN pairing on
 * every value of c, then calls a() on each value whose c() is false.
 */
package com.selvoro.obderix.network.services.discovery.webos.service

import com.connectsdk.service.DeviceService
import session.Session

internal class TryConnectAction(
    private val outer: WebOSConnectorImpl,
    private val webOsServiceDevice: Session
) : ()-> Unit {
    override fun invoke() {
        val factoryList = webOsServiceDevice.service.c.values
        webOsServiceDevice.service.b.run {
            // The contains check means repeated invokes add at most one null.
            if (!contains(null)) {
                add(null)
            }
        }
        // Pairing type is set on all values before any a() call, so each connect sees
        // FIRST_SCREEN.
        for (factory in factoryList) {
            factory.pairingType = DeviceService.PairingType.FIRST_SCREEN
        }

        // Connect every service that is not connected yet
        for (service in factoryList) {
            if (service.c().not()) {
                service.a()
            }
        }
    }
}
