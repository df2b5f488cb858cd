/*
 * Registers itself in init with the session manager and, if the session is still alive, with the
 * session's player and status listeners. It then forwards each device, media, mute and status
 * callback to the single listener field.
 */
package tv.com.selvoro.globocastsdk.view.castControls

import device.CastDevice
import java.lang.ref.WeakReference
import media.MediaItem
import session.CastSession
import session.CastSessionManager
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * Listens to the session manager and the session and hands their events on to one listener,
 * the CastControlsController.
 */
class CastControlsDependencies(
    val sessionManager: CastSessionManager,
    private val sessionReference: WeakReference<CastSession>
) : CastSessionManager.Listener, CastSession.PlayerListener, CastSession.StatusListener {

    interface Listener {
        fun mediaInfoDidUpdate(mediaItem: MediaItem?)
        fun connectedDeviceDidUpdate(device: CastDevice?)
        fun onMuteChanged(muted: Boolean)
        fun onPlaybackInfoChanged(info: PlaybackInfo?)
        fun onMuteUpdated(muted: Boolean)
    }

    var listener: Listener? = null

    /**
     * Read through the weak reference on each access, so it turns null once the session has been
     * collected.
     */
    val session: CastSession?
        get() = sessionReference.get()

    init {
        sessionManager.listeners.add(this)
        // If the session is already collected, only the manager's events are forwarded.
        session?.playerListeners?.add(this)
        session?.statusListeners?.add(this)
    }

    override fun onDeviceChanged(device: CastDevice?) {
        // Calls that arrive before a listener is set are dropped, not queued.
        listener?.connectedDeviceDidUpdate(device)
    }

    override fun onMediaChanged(media: MediaItem?) {
        listener?.mediaInfoDidUpdate(media)
    }

    override fun onMuteChanged(muted: Boolean) {
        listener?.onMuteChanged(muted)
    }

    override fun onStatusChanged(info: PlaybackInfo?) {
        listener?.onPlaybackInfoChanged(info)
    }
}
