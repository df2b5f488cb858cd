package session

import android.content.Intent
import casterror.CastError2
import castutils.AppContextHolder
import device.CastDevice
import tv.com.selvoro.globocastsdk.view.castControls.background.BackgroundPlaybackService

/**
 * Connects the session to a cast device's player and tells its listeners when the connected
 * device changes (null once disconnected); connecting starts the playback notification's service.
 * A device is connected through the first connector that accepts it.
 */
class CastSessionManager {

    interface Listener {
        fun onDeviceChanged(device: CastDevice?)
    }

    interface Observer {
        fun onConnected(device: CastDevice)
        fun onDisconnected(device: CastDevice?, error: CastError2?)
    }

    interface Connector {
        /** True when this connector reaches the device; it calls connect() once connected. */
        fun connect(device: CastDevice): Boolean
        /** True when this connector held the device; it calls disconnect() once disconnected. */
        fun disconnect(device: CastDevice): Boolean
    }

    val session = CastSession()
    val listeners = mutableListOf<Listener>()
    val observers = mutableListOf<Observer>()
    val connectors = mutableListOf<Connector>()

    /** The device being connected, until it connects or fails. */
    var connectingDevice: CastDevice? = null
        private set

    val device: CastDevice?
        get() = session.device

    fun addActiveCastDevice(device: CastDevice) {
        connectingDevice = device
        if (connectors.none { it.connect(device) }) {
            connectionFailed(device, CastError2(IllegalStateException("Nenhum conector para ${device.name}")))
        }
    }

    fun connect(device: CastDevice, player: CastPlayer) {
        connectingDevice = null
        session.device = device
        session.player = player
        listeners.toList().forEach { it.onDeviceChanged(device) }
        observers.toList().forEach { it.onConnected(device) }
        // The notification with the playback controls stays while the device is connected.
        AppContextHolder.contextRef?.get()?.let { it.startService(Intent(it, BackgroundPlaybackService::class.java)) }
    }

    fun connectionFailed(device: CastDevice, error: CastError2) {
        connectingDevice = null
        observers.toList().forEach { it.onDisconnected(device, error) }
    }

    fun disconnect() {
        val device = session.device
        session.device = null
        session.player = null
        session.media = null
        session.updateStatus(null)
        listeners.toList().forEach { it.onDeviceChanged(null) }
        observers.toList().forEach { it.onDisconnected(device, null) }
    }
}
