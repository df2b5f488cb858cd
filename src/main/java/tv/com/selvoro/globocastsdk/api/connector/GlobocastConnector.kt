package tv.com.selvoro.globocastsdk.api.connector

import casterror.CastError
import castsession.CastSingletons
import tv.com.selvoro.chromecastdeviceservice.CastRoute
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceRegistry

class GlobocastConnector {

    /**
     * Listeners are held weakly; collected ones give null from get() and are skipped.
     */
    val listeners = WeakReferenceRegistry<DeviceListView>()

    private val connectionListener = object : CastSingletons.Listener {
        override fun onCastSessionStarted(device: CastRoute) {
            // Callbacks are posted to the UI thread, whatever thread the session event arrives on.
            ThreadDispatcher.dispatcher.runOnUI {
                listeners.references()
                    .forEach { it.get()?.onGlobocastConnect(device) }
            }
        }
        // A null info is forwarded unchanged to every listener.
        override fun onCastSessionEnded(info: PlaybackInfo?) {
            ThreadDispatcher.dispatcher.runOnUI {
                listeners.references()
                    .forEach { it.get()?.onGlobocastDisconnect(info) }
            }
        }
        override fun onCastSessionFailedToStart(error: CastError) {
            ThreadDispatcher.dispatcher.runOnUI {
                listeners.references()
                    .forEach { it.get()?.onGlobocastConnectionFailed(error) }
            }
        }
    }

    /**
     * Each new connector adds its own listener to the shared registry.
     */
    init {
        CastSingletons.registry.addListener(connectionListener)
    }
}
