package session

import device.CastDevice
import media.MediaItem
import media.TrackSelection
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceRegistry

/**
 * What is cast and to which device: the device's player reports its media, status and volume
 * here, and the session hands them on to its listeners.
 */
class CastSession {

    interface PlayerListener {
        fun onMediaChanged(media: MediaItem?)
        fun onMuteChanged(muted: Boolean)
    }

    interface StatusListener {
        fun onStatusChanged(info: PlaybackInfo?)
    }

    /** Asked in turn when a screen ends the cast; the first to return true handles it. */
    interface DisconnectListener {
        fun onDeviceDisconnected(device: CastDevice): Boolean
    }

    interface TrackSelectionListener {
        fun onTrackSelectionChanged(trackSelection: TrackSelection)
    }

    var device: CastDevice? = null
    var player: CastPlayer? = null

    var media: MediaItem? = null
        set(value) {
            field = value
            playerListeners.toList().forEach { it.onMediaChanged(value) }
        }

    var currentPlaybackInfo: PlaybackInfo? = null
        private set

    val playerListeners = mutableListOf<PlayerListener>()
    val statusListeners = mutableListOf<StatusListener>()
    val listeners = mutableListOf<DisconnectListener>()
    val listenerRegistry = WeakReferenceRegistry<TrackSelectionListener>()

    fun updateStatus(info: PlaybackInfo?) {
        currentPlaybackInfo = info
        statusListeners.toList().forEach { it.onStatusChanged(info) }
    }

    fun updateMuted(muted: Boolean) {
        playerListeners.toList().forEach { it.onMuteChanged(muted) }
    }
}
