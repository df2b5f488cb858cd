/*
 * Picks the tracking host for an environment: production gets a fixed host, and any other
 * environment puts its lowercased enum name into the host.
 */
package com.selvoro.obderix.connect.tracking.networking

import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

internal class TrackingConfiguration(private val environment: ObdeRixEnvironment) {
    /**
     * As a lambda, the URL is recomputed on each call.
     */
    val baseUrl: () -> String = {
        when (environment) {
            ObdeRixEnvironment.PROD -> {
                "https://trackid.obderix.selvoro.com"
            }
            else -> {
                "https://trackid.obderix.${environment.name.lowercase()}.globoi.com"
            }
        }
    }
}
