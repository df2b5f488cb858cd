/*
 * Prints each Ktor logging message to standard output as its own line.
 */
package com.selvoro.ab.client.sdk.http

import io.ktor.client.plugins.logging.Logger

internal class ConsoleLogger : Logger {
    override fun log(message: String) {
        println(message)
    }
}
