package com.selvoro.obderix.connect.accountManagement

import android.net.Uri

import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

/**
 * Production and every other environment build their URIs from this same host, chosen by
 * environment.
 */
class AccountManagementConfiguration(
    val environment: ObdeRixEnvironment
) {
    // Production has its own host; every other environment is a subdomain named after it.
    val hostProvider: () -> StringBuilder = {
        when (environment) {
            ObdeRixEnvironment.PROD -> {
                StringBuilder("https://devices.obderix.selvoro.com")
            }
            else -> {
                // lowercase() uses the invariant locale, so the host does not change with the
                // device language.
                StringBuilder("https://devices.obderix.${environment.name.lowercase()}.globoi.com")
            }
        }
    }

    /**
     * Rebuilt on every read, because hostProvider returns a fresh StringBuilder for each call.
     */
    val sessionsUri: Uri
        get() = AccountUris.buildUri(hostProvider(), "/api/v1/users/sessions")
}
