/*
 * Relays cast session connection changes to listeners on the UI thread. Each new connector adds
 * its private observer to the shared session manager, so it gets connect and disconnect callbacks.
 * Each event is posted through the shared dispatcher's runOnUI, then handed to every listener
 * whose reference still resolves.
 */
package tv.com.selvoro.globocastsdk.api.connector

import casterror.CastError2
import device.CastDevice
import session.CastSessionManager
import session.CastSingletons
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceRegistry

class GlobocastConnector {

    /**
     * Entries are read through get(); those returning null are skipped, so listeners must stay
     * reachable elsewhere.
     */
    val listeners = WeakReferenceRegistry<GlobocastConnectorListener>()

    private val connectionListener = object : CastSessionManager.Observer {
        override fun onConnected(device: CastDevice) {
            // Posting means listeners run later on the UI scope, not on the session manager's
            // calling thread.
            ThreadDispatcher.dispatcher.runOnUI {
                listeners.references()
                    .forEach { it.get()?.onGlobocastConnect(device) }
            }
        }
        // A disconnection with an error is a failed start; without one the session ended, and the
        // session's last playback info goes with it.
        override fun onDisconnected(device: CastDevice?, error: CastError2?) =
            if (error == null) onCastSessionEnded(CastSingletons.castSession.currentPlaybackInfo) else onCastSessionFailedToStart(error)

        fun onCastSessionEnded(info: PlaybackInfo?) {
            ThreadDispatcher.dispatcher.runOnUI {
                listeners.references()
                    .forEach { it.get()?.onGlobocastDisconnect(info) }
            }
        }
        fun onCastSessionFailedToStart(error: CastError2) {
            ThreadDispatcher.dispatcher.runOnUI {
                listeners.references()
                    .forEach { it.get()?.onGlobocastConnectionFailed(error) }
            }
        }
    }

    /**
     * Registration happens in the constructor, so events flow as soon as the instance exists.
     */
    init {
        CastSingletons.sessionManager.observers.add(connectionListener)
    }
}
