/*
 * Removes one device from the outer device collection, then, when discovery's k is true, sets it
 * false, calls stop on every entry of e and releases h if held.
 */
package com.selvoro.obderix.network.services.discovery.webos.service

internal class StopDiscoverAction(
    private val outer: WebOSDiscoveryImpl
) : ()-> Unit {
    override fun invoke() {
        val iterator = outer.devices.iterator()
        // Removes only the first element the iterator yields; an empty collection is left
        // unchanged.
        if (iterator.hasNext()) {
            val next = iterator.next()
            outer.devices.remove(next)
        }

        val discovery = outer.discovery


        // Stop the discovery providers and release the multicast lock if discovery is running
        if (discovery.k) {
            // Clearing k first makes a repeated invoke skip this block.
            discovery.k = false

            for (deviceProvider in discovery.e) {
                deviceProvider.stop()
            }
            if (discovery.h.isHeld) {
                discovery.h.release()
            }
        }
    }
}
