/*
 * Returns a new StringBuilder holding the attributes host chosen by environment, for callers to
 * append to.
 */
package com.selvoro.obderix.connect.attributes.networking

import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

internal class HostBuilder(
    private val environment: ObdeRixEnvironment
) : () -> StringBuilder {

    override fun invoke(): StringBuilder =
        when (environment) {
            // Any non-PROD environment gets the QA host.
            ObdeRixEnvironment.PROD -> StringBuilder("https://attributes.example")
            else -> StringBuilder("https://attributes.qa.example")
        }
}
