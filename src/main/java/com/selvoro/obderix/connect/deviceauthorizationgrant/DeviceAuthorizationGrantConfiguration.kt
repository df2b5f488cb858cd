/*
 * Builds the device authorization grant activation URL: production gets a fixed host, and other
 * environments get an internal host named after the lowercased environment.
 */
package com.selvoro.obderix.connect.deviceauthorizationgrant

import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

class DeviceAuthorizationGrantConfiguration(
    private val environment: ObdeRixEnvironment
) {

    private val host: () -> StringBuilder = {
        when (environment) {
            ObdeRixEnvironment.PROD -> {
                StringBuilder("https://ativar.provider.example")
            }
            else -> {
                StringBuilder("https://ativar.${environment.name.lowercase()}.provider-internal.example")
            }
        }
    }

    /**
     * Computed once at construction; because it is a StringBuilder, appending to it changes what
     * every later reader sees.
     */
    val activationUrl = host().append("/auto-activate")
}
