/*
 * Stores events in a repository and sends them to the Horizon track endpoint in batches, driven by
 * a ticker. Construction registers the tick callback and starts the ticker. Enqueue stores an
 * event and restarts the ticker, which stops itself once the repository has no available actions.
 * Each tick sends one batch of up to EVENTS_BULK_SIZE actions, but only while the IDManager
 * reports ready. A failed send registers the batch again so a later tick can resend it.
 */
package com.selvoro.horizonclient.bus

import com.selvoro.horizonclient.Log.Logger
import com.selvoro.horizonclient.config.HorizonConfig
import com.selvoro.horizonclient.identification.IDManager
import com.selvoro.horizonclient.model.Envelope
import com.selvoro.horizonclient.model.Event
import com.selvoro.horizonclient.network.BadResponseCodeException
import com.selvoro.horizonclient.network.RestClient
import com.selvoro.horizonclient.storage.EventsRepository
import com.selvoro.horizonclient.ticker.Ticker
import com.selvoro.horizonclient.ticker.TickerAlreadyRunningException
import java.net.URL
import java.util.UUID
import org.json.JSONObject

class EventBus
    @Throws(TickerAlreadyRunningException::class)
    constructor(private val ticker: Ticker,
                private val eventsRepository: EventsRepository,
                private val restClient: RestClient,
                private val idManager: IDManager,
                private val horizonConfig: HorizonConfig,
                private val instanceId: String = UUID.randomUUID().toString(),
                private val logger: Logger? = null) : Bus {

    companion object {
        const val REQUEST_CONTENT_TYPE = "application/json"
        private const val tag = "EventBus"
    }

    init {
        prepareTicker(ticker)
    }

    // The ticker may already be running, so a TickerAlreadyRunningException here is expected and
    // ignored. Other failures are only logged, and the event stays registered.
    override fun enqueue(event: Event) {
        eventsRepository.register(event)
        try {
            ticker.start(HorizonConfig.EVENTS_SENDER_INTERVAL)
        } catch (throwable: Throwable) {
            if (throwable !is TickerAlreadyRunningException) {
                logger?.error(tag, "failed to start ticker ${throwable.message}", throwable)
            }
        }
    }

    private fun doDispatch() {
        val actions = eventsRepository
            .nextAvailableActions(HorizonConfig.EVENTS_BULK_SIZE)
        val envelope = Envelope(
            instanceId, horizonConfig.tenant, HorizonConfig.HORIZON_CLIENT_TYPE,
            horizonConfig.deviceGroup, System.currentTimeMillis(), actions
        )
        // The path is the track host, then EVENT_RESOURCE, then the tenant.
        val trackUrl = URL(
            "${horizonConfig.getHorizonEnvironment().horizonTrackHost}/${HorizonConfig.EVENT_RESOURCE}/${horizonConfig.tenant}"
        )
        try {
            val json = JSONObject(envelope.toMap())
            // JSONObject escapes slashes; send them unescaped
            val body = json.toString().replace("\\/", "/")
            logger?.debug(tag, "sending request to horizon: $body")
            // idManager.toMap() is passed along with the request. Because run is inline, this
            // return leaves doDispatch on any code below 300.
            restClient.post(trackUrl, REQUEST_CONTENT_TYPE, body, idManager.toMap()).run {
                if (code < 300) return
                // A code of 300 or above, such as 500, is thrown here so the catch below handles
                // it like any other send failure.
                throw BadResponseCodeException(code)
            }
        } catch (exception: Exception) {
            logger?.error(tag, "Failed to send $envelope. ${exception.message}.", exception)
            // Registering the batch again keeps these events for a later tick instead of dropping
            // them.
            eventsRepository.register(*actions.toTypedArray())
        }
    }

    @Throws(TickerAlreadyRunningException::class)
    private fun prepareTicker(ticker: Ticker) {
        val eventsThreshold = HorizonConfig.EVENTS_SENDER_INTERVAL
        ticker.onTick {
            if (eventsRepository.hasAvailableActions()) {
                // When IDs are not ready the ticker keeps running, so dispatch is attempted again
                // on the next tick.
                if (idManager.isReady()) {
                    logger?.debug(tag, "${eventsRepository.size()} events yet to be sent")
                    doDispatch()
                } else {
                    logger?.warning(tag, "IDManager is not ready")
                }
            } else {
                logger?.debug(tag, "Auto stop, there are no events to send")
                // Stopping leaves the bus idle until enqueue starts the ticker again.
                ticker.stop()
            }
        }
        ticker.start(eventsThreshold)
    }
}
