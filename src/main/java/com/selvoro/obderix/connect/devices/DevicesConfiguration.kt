/*
 * Supplies the devices service host for the configured environment.
 */
package com.selvoro.obderix.connect.devices

import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

class DevicesConfiguration(
    private val environment: ObdeRixEnvironment
) {

    /**
     * Each call builds a fresh StringBuilder, so callers can append paths without affecting one
     * another; non-production hosts embed the lowercased environment name.
     */
    val host: () -> StringBuilder = {
        when (environment) {
            ObdeRixEnvironment.PROD -> {
                StringBuilder("https://devices.accounts.provider.example")
            }
            else -> {
                StringBuilder("https://devices.accounts.${environment.name.lowercase()}.provider-internal.example")
            }
        }
    }
}
