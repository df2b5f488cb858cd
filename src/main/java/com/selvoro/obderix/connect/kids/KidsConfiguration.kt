/*
 * Gives the web address of the signed-in account's kids' profiles for the configured environment;
 * production has its own host, and any other environment puts its lowercased name into the host.
 */
package com.selvoro.obderix.connect.kids

import android.net.Uri
import com.selvoro.obderix.connect.accountManagement.AccountUris
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

/**
 * Where the kids' profiles of the signed-in account live, by environment.
 */
class KidsConfiguration(private val environment: ObdeRixEnvironment) {

    /**
     * Each call builds a new StringBuilder, so a builder passed to AccountUris.buildUri is never
     * shared between calls.
     */
    private val host: () -> StringBuilder = {
        when (environment) {
            ObdeRixEnvironment.PROD -> StringBuilder("https://devices.obderix.selvoro.com")
            else -> StringBuilder("https://devices.obderix.${environment.name.lowercase()}.globoi.com")
        }
    }

    fun buildKidsUri(): Uri = AccountUris.buildUri(host(), "/api/v1/kids")
}
