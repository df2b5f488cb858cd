package com.selvoro.video.player.internal

import io.meltaria.player.components.Container
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends GA hits for the trackers of one container. Offline, or when a send fails, the hit is kept
 * in the data store; release sends the kept hits (those still within the store's window).
 */
internal class TrackerDependencies(
    private val scope: CoroutineScope,
    private val httpClient: HttpClient,
    private val connectionTypeProvider: ConnectionTypeProvider,
    private val dataStore: EventDataStore,
    val container: Container
) {

    fun send(hit: Map<String, String>) {
        scope.launch {
            if (connectionTypeProvider.isNetworkConnected() != true || !post(hit)) {
                dataStore.appendEvent(hit)
            }
        }
    }

    fun release() {
        scope.launch {
            dataStore.readEvents().forEach { if (!post(it)) dataStore.appendEvent(it) }
        }
    }

    private suspend fun post(hit: Map<String, String>): Boolean = runCatching {
        val body = hit.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
        }
        httpClient.post(GA_COLLECT_URL, body).isSuccessful
    }.getOrElse {
        Logger.error("GAPlugin", "Unable to send the event to Google Analytics: ${it.message}")
        false
    }

    private companion object {
        const val GA_COLLECT_URL = "https://www.google-analytics.com/collect"
    }
}
