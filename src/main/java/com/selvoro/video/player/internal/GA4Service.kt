/*
 * Sends analytics event JSON to the GA4 collect endpoint, or stores it to send later. `send` reads
 * the API secret and Firebase app id from the container's options and checks them on the caller's
 * thread. It then switches to an IO coroutine, where it posts the event if the device is online
 * and otherwise saves it with those keys. `sendPendingEvents` later replays saved events with the
 * keys stored alongside them. A failed post is either saved again or reported to the container as
 * an untracked-event trigger.
 */
package com.selvoro.video.player.internal

import android.os.Bundle
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import io.meltaria.player.components.Container
import io.meltaria.player.utils.withPayload
import java.net.UnknownHostException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Each default looks up a factory in DependencyRegistry and casts its result; `getValue` throws
 * NoSuchElementException when no factory is registered for that class.
 */
internal class GA4Service(
    private val container: Container,
    private val dispatcherProvider: DispatcherProvider =
        DependencyRegistry.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
    private val httpClient: HttpClient =
        DependencyRegistry.dependencies.getValue(HttpClient::class).invoke() as HttpClient,
    private val repository: GA4Repository =
        DependencyRegistry.dependencies.getValue(GA4Repository::class).invoke() as GA4Repository,
    private val networkCapability: NetworkCapability =
        DependencyRegistry.dependencies.getValue(NetworkCapability::class).invoke() as NetworkCapability
) {

    fun send(event: JSONObject) {
        val apiSecret = container.getApiSecret()
        val fireBaseAppId = container.getFirebaseAppId()

        // Missing keys throw IllegalArgumentException to the caller before any coroutine starts,
        // so the event is neither sent nor saved.
        require(!apiSecret.isNullOrBlank()) { "apiSecret is null or empty" }

        require(!fireBaseAppId.isNullOrBlank()) { "firebase_app_id is null or empty" }

        PlayerCoroutineScope.launch(dispatcherProvider.io()) {
            // Exceptions other than UnknownHostException and HttpException escape sendEvent and
            // end here, where they are only logged, so that event is neither sent nor saved.
            runCatching {
                sendOrSave(apiSecret, fireBaseAppId, event)
            }.onFailure {
                logError("OnFailure: Unable to send the event to Google Analytics 4: ${it.message}")
            }
        }
    }

    /**
     * Returns the Job so callers can wait for the replay to finish or cancel it.
     */
    fun sendPendingEvents(): Job {
        return PlayerCoroutineScope.launch(dispatcherProvider.io()) {
            kotlin.runCatching {
                sendPending()
            }.onFailure {
                logError("Unable to send pending events to Google Analytics 4: ${it.message}")
            }
        }
    }

    private suspend fun sendPending() {
        // When offline, the repository is not read at all; saved events stay until a later call.
        if (!networkCapability.isOnline()) {
            return
        }

        val pendingEvents = repository.getPendingEvents()

        pendingEvents.forEach {
            // Uses the keys saved with each event rather than the container's current options. An
            // exception not handled inside sendEvent stops the remaining events.
            sendEvent(it.apiSecret, it.firebaseAppId, it.data)
        }

        if (pendingEvents.isNotEmpty()) {
            // The total counts events attempted, not events accepted by the server.
            logInfo("Pending events has been sent to Google Analytics 4 - total: ${pendingEvents.size}")
        }
    }

    private suspend fun sendOrSave(apiSecret: String, firebaseAppId: String, data: JSONObject) {
        val isOnline = networkCapability.isOnline()

        logInfo("Sending event to GA4 - online: $isOnline")

        if (isOnline) {
            sendEvent(apiSecret, firebaseAppId, data)
        } else {
            saveEvent(apiSecret, firebaseAppId, data)
        }
    }

    // Unsent events are kept for a later retry; HTTP errors only notify listeners.
    private suspend fun sendEvent(apiSecret: String, firebaseAppId: String, data: JSONObject) {
        try {
            // The URL carries the app id and secret as query parameters inserted without encoding.
            val response = httpClient.post(buildUrl(firebaseAppId, apiSecret), data.toString())
            if (response.isSuccessful) {
                logInfo("The event has been successfully sent to Google Analytics 4.")
            } else {
                logInfo("The event has not been sent to Google Analytics 4.")
                // A non-success response is stored so a later `sendPendingEvents` call can retry
                // it.
                saveEvent(apiSecret, firebaseAppId, data)
            }
        } catch (e: UnknownHostException) {
            logError("UnknownHostException: The event has not been sent to Google Analytics 4. ${e.message}")
            saveEvent(apiSecret, firebaseAppId, data)
        } catch (e: HttpException) {
            logError("HttpException: The event has not been sent to Google Analytics 4. ${e.message}")
            notifyUntrackedEvent(data)
        }
    }

    private suspend fun saveEvent(apiSecret: String, firebaseAppId: String, data: JSONObject) {
        logInfo("Saving event to GA4 Repository.")

        try {
            repository.save(
                apiSecret = apiSecret,
                firebaseAppId = firebaseAppId,
                data = data
            )

            logInfo("The event has been successfully append to Google Analytics Repository.")
        } catch (e: Exception) {
            // A storage failure is only logged, so that event is dropped.
            logError("The event has not been append to Google Analytics Repository: ${e.message}")
        }
    }

    private fun Container.getApiSecret(): String? {
        // If the option is absent or is not a map, both getters return null and `send` fails its
        // `require` checks.
        val keys = this.options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>
        return keys?.get("api_secret") as? String
    }

    private fun Container.getFirebaseAppId(): String? {
        val keys = this.options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>
        return keys?.get("firebase_app_id") as? String
    }

    private fun buildUrl(firebaseAppId: String, apiSecret: String): String {
        return "$GA4_BASE_URL?firebase_app_id=$firebaseAppId&api_secret=$apiSecret"
    }

    private fun notifyUntrackedEvent(data: JSONObject) {
        // Reads the name of the first entry in the "events" array. This is null when the array or
        // entry is missing, and an empty string when only the name is missing.
        val gaEventName = data.optJSONArray("events")?.optJSONObject(0)?.optString("name")

        container.trigger(
            InternalEvent.GA_UNTRACKED_EVENT.value,
            Bundle().withPayload(InternalEventData.GA_EVENT_NAME.value to gaEventName)
        )
        logInfo("The GAUntrackedEventEvent event was trigger to listeners.")
    }

    private fun logInfo(message: String) {
        Logger.info("GAPlugin-GA4", message)
    }

    private fun logError(message: String) {
        Logger.error("GAPlugin-GA4", message)
    }

    companion object {
        private const val GA4_BASE_URL = "https://www.google-analytics.com/mp/collect"
    }
}
