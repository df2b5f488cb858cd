/*
 * Builds and drives a set of event handlers that forward event maps: one handler is built for the
 * player user agent and, optionally, a second for a product user agent. Concrete subclasses supply
 * the handler, session and metrics factories. The `create` factory builds a
 * `PlayerUserAgentProvider` with its collaborators and then sets the product user agent. Until
 * `setProductUserAgent` has run, or after `clearTrackers`, the list is empty and both track
 * methods silently drop events.
 */
package com.selvoro.video.player.internal

import android.content.Context
import com.selvoro.video.player.util.LocaleWrapper
import io.meltaria.player.components.Container
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal abstract class AbstractTracker(private val playerUserAgent: String) {

    /**
     * Rebuilt by `setProductUserAgent`; its order is player handler first, then the product
     * handler if present.
     */
    private val trackers = mutableListOf<EventHandler>()

    abstract fun createTracker(trackerUA : String) : EventHandler
    abstract fun createSessionHandler() : EventDataBuilder
    abstract fun createMetricsCollector() : MetricsCollector

    /**
     * Clears first, so repeated calls replace the handlers instead of adding to them. A null
     * product agent leaves only the player handler.
     */
    fun setProductUserAgent(productUA: String?) {
        trackers.clear()
        trackers.add(createTracker(playerUserAgent))
        productUA?.let {
            trackers.add(createTracker(it))
        }
    }

    /**
     * Sends only to handlers whose `name` equals the player user agent, while `trackEvent` sends
     * to every handler.
     */
    fun trackPlayerEvent(eventData: Map<String, String>) {
        trackers
                .filter { it.name == playerUserAgent }
                .forEach { it.onEvent(eventData) }
    }

    fun clearTrackers() {
        this.trackers.clear()
    }

    fun trackEvent(eventData: Map<String, String>) {
        trackers.forEach { it.onEvent(eventData) }
    }

    abstract fun release()

    companion object {

        fun create(context : Context, container : Container) : PlayerUserAgentProvider {

            return buildTracker(context, container).apply {
                setProductUserAgent(GAServiceOptionsMapper.getProductUserAgent(container))
            }
        }

        private fun buildTracker(context : Context, container: Container) : PlayerUserAgentProvider {
            val playerUserAgent = GAServiceOptionsMapper.getPlayerUserAgent(container)
            val dispatcher = Dispatchers.Main
            // The scope runs on the main dispatcher, so any work launched through
            // `TrackerDependencies` starts on the main thread.
            val tracerScope = CoroutineScope(dispatcher)
            val tracker = PlayerUserAgentProvider(
                    playerUA = playerUserAgent,
                    gaSender = TrackerDependencies(
                            scope = tracerScope,
                            httpClient = DependencyRegistry.dependencies.getValue(HttpClient::class).invoke() as HttpClient,
                            connectionTypeProvider = ConnectionTypeProvider(context),
                            dataStore = EventDataStore(context),
                            container = container
                    ),
                    screenUtil = ScreenUtil(context),
                    localeWrapper = LocaleWrapper(context),
                    userAgentUtil = UserAgentUtil(context)
            )

            return tracker
        }
    }
}
