/*
 * Wraps the Google Cast discovery, connector and playback implementations in adapters that
 * implement CastPlayerHolder's interfaces. Commands that change state, such as discovering,
 * connecting, playing, seeking or setting volume, go through runOnThread and return without
 * waiting. Getters, setSession and setSessionManager are forwarded directly on the caller's
 * thread. Each adapter keeps its wrapped object in a field typed as the same interface it
 * implements, and GoogleDeviceService builds one of each.
 */
package tv.com.selvoro.chromecastdeviceservice

import Mn.MediaItem
import Mn.MediaTrackItem
import Mn.TrackSelection
import Rn.CastSessionManager
import Rn.ConnectorSession
import Rn.PlaybackSession
import Sn.CastDevice
import Sn.CastPlayerHolder
import Tn.VolumeState
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastConnector
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastDiscovery
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastPlayback
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher

object GoogleCastThreadManager {
    // Hands the function to the SDK's thread dispatcher.
    @JvmStatic
    fun runOnThread(function: () -> Unit) {
        ThreadDispatcher.dispatcher.run(function)
    }

    class DiscoverService(discovery: GoogleCastDiscovery) : CastPlayerHolder.DiscoveryCallbacks {
        val discovery: CastPlayerHolder.DiscoveryCallbacks = discovery
        /**
         * The service name and session manager pass straight to the wrapped discovery on the
         * calling thread, and only stopping or starting discovery is dispatched.
         */
        override fun getServiceName(): String = discovery.getServiceName()
        override fun setSessionManager(sessionManager: CastSessionManager?) {
            discovery.setSessionManager(sessionManager)
        }
        override fun stopDiscover() {
            runOnThread { discovery.stopDiscover() }
        }
        override fun beginDiscover() {
            runOnThread { runOnThread { discovery.beginDiscover() } }
        }
    }

    class ConnectorService(
        connector: GoogleCastConnector,
        deviceService: GoogleDeviceService
    ) : CastPlayerHolder.ConnectionCallbacks {
        val connector: CastPlayerHolder.ConnectionCallbacks = connector
        val deviceService: GoogleDeviceService = deviceService
        /**
         * The connect is only queued, so the result does not report whether it worked: it is true
         * exactly when the device is a CastRoute, decided before the queued call runs.
         */
        override fun tryConnect(device: CastDevice): Boolean {
            runOnThread { connector.tryConnect(device) }
            return device is CastRoute
        }
        override fun tryDisconnect(device: CastDevice): Boolean {
            runOnThread { connector.tryDisconnect(device) }
            return device is CastRoute
        }
        /**
         * The session is set synchronously, so the connector holds it as soon as this returns.
         */
        override fun setSession(session: ConnectorSession?) {
            connector.setSession(session)
        }
    }

    class PlaybackService(playback: GoogleCastPlayback) : CastPlayerHolder.CastPlayer {
        val playback: CastPlayerHolder.CastPlayer = playback
        /**
         * The session is set directly, so a command queued before this call may run after the
         * session has already been replaced.
         */
        override fun setSession(session: PlaybackSession?) {
            playback.setSession(session)
        }
        override fun setMute(mute: Boolean) {
            runOnThread { playback.setMute(mute) }
        }
        override fun cast(media: MediaItem) {
            runOnThread { playback.cast(media) }
        }
        override fun selectAudioLanguage(language: MediaTrackItem) {
            runOnThread { playback.selectAudioLanguage(language) }
        }
        /**
         * Queries read the wrapped playback directly, so they can return state from before
         * commands still waiting in the dispatcher have run.
         */
        override fun currentMedia(): MediaItem? = playback.currentMedia()
        override fun selectSubtitleLanguage(language: MediaTrackItem?) {
            runOnThread { playback.selectSubtitleLanguage(language) }
        }
        override fun requestUpdatedVolumeInfo() {
            runOnThread { playback.requestUpdatedVolumeInfo() }
        }
        override fun volumeState(): VolumeState? =  playback.volumeState()

        override fun trackSelection(): TrackSelection? = playback.trackSelection()
        override fun seek(progress: Float) {
            runOnThread { playback.seek(progress) }
        }
        override fun pause() {
            runOnThread { playback.pause() }
        }
        override fun play() {
            runOnThread { playback.play() }
        }
        override fun setVolume(volume: Float) {
            runOnThread { playback.setVolume(volume) }
        }
        override fun stop() {
            runOnThread { playback.stop() }
        }
        override fun playbackInfo(): PlaybackInfo? = playback.playbackInfo()
        /**
         * Queued like seek, and the seconds value is captured when the call is made.
         */
        override fun applySeconds(seconds: Int) {
            runOnThread { playback.applySeconds(seconds) }
        }
    }
}
