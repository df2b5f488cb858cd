/*
 * Runs SSDP device search in a coroutine scope on Dispatchers.IO, where the scope field both owns
 * the work and serves as the running flag. Starting and restarting create a scope only when none
 * exists, then launch beginSearching in it. The send and receive loops repeat until the field is
 * null, logging each failure and waiting before they retry.
 */
package com.selvoro.obderix.network.services.discovery.ssdp.service

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ssdp.SsdpMessage

internal class SsdpService {

    private var scope: CoroutineScope? = null

    suspend fun beginSearching(ssdpConfiguration: SsdpMessage?) {
        TODO()
    }

    // Only one search may run at a time; a new scope is created when none is active.
    private fun startSearching(ssdpConfiguration: SsdpMessage?) {
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.IO)
            scope?.launch {
                beginSearching(ssdpConfiguration)
            }
        }
    }

    private suspend fun restartSearch(ssdpConfiguration: SsdpMessage?) {
        // Waits one second, then launches only if no scope exists, like startSearching.
        delay(1_000)
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.IO)
            scope?.launch {
                beginSearching(ssdpConfiguration)
            }
        }
    }

    private suspend fun checkApplicationLifecycle() {
        TODO()
    }

    private suspend fun receiveSocketData() {
        do {
            scope ?: break
            log("Waiting for data...")
            try {
                TODO()
            } catch (exception: Throwable) {
                log("DEVICE SEARCHING RECEIVE DATA ERROR : ${exception.message ?: "no-message"}")
                // After a receive failure, waits 3 seconds before the next pass.
                delay(3_000)
            }
        } while (true)
    }

    private suspend fun sendSocketSearchMessage(searchTarget: String) {
        do {
            scope ?: break
            log("Sending search request...")
            try {
                val portSearchData = StringBuilder(
                    "M-SEARCH * HTTP/1.1\r\n" +
                        "Host:239.255.255.250:1900\r\n" +
                        "Man:\"ssdp:discover\"\r\n"
                ).apply {
                    append("ST: $searchTarget").append("\r\n")
                    append("MX: 3\r\n")
                    append("\r\n")
                }.toString()
                TODO()
            } catch (exception: Throwable) {
                log("DEVICE SEARCHING SEND DATA ERROR : ${exception.message ?: "no-message"}")
                // Send failures back off for 10 seconds, longer than the receive loop's 3.
                delay(10_000)
            }
        } while (true)
    }

    private suspend fun stopSearching(scope: CoroutineScope) {
        try {
            TODO()
        } catch (exception: Throwable) {
            log("Close socket error: ${exception.message ?: "no-message"}")
        } finally {
            // Cancelling in finally ends the scope even when closing throws.
            scope.cancel(cause = CancellationException("Ended searching."))
        }
    }
}
