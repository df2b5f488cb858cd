/*
 * Connects cast session events to a view held only weakly. CastControlsDependencies calls the
 * listener methods, which cache media, device and playback info and post display updates to the
 * main thread. Play/pause and mute are each a ToggleControl whose state follows session events.
 * User toggles come back through onToggleOn and onToggleOff and become player calls.
 * loadDataToDisplay replays the current session state so the view fills in at once. release
 * detaches the view, the listener and the session registrations, so later callbacks find no view.
 */
package tv.com.selvoro.globocastsdk.view.castControls

import device.CastDevice
import media.MediaItem
import playback.PlaybackTime
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState

class CastControlsController(
        internal val cast: CastControlsDependencies,
        private val view: WeakReference<CastControlsContract>,
) : CastControlsDependencies.Listener, ToggleControl.Listener {

    private var playbackInfo : PlaybackInfo? = null

    private var mediaInfo : MediaItem? = null

    private var connectedDevice: CastDevice? = null

    /**
     * playingState stays private, while muteState is internal so ToggleMuteStateAction can toggle
     * it.
     */
    private val playingState : ToggleControl = ToggleControl(this)
    internal val muteState : ToggleControl = ToggleControl(this)

    /**
     * Session events reach this controller only after it registers itself here.
     */
    init {
        cast.listener = this
    }

    private fun runOnBackground(function: () -> Unit) = ThreadDispatcher.dispatcher.runOnBackground(function)
    private fun runOnMainThread(function: () -> Unit) = ThreadDispatcher.dispatcher.runOnUI(function)

    override fun mediaInfoDidUpdate(mediaItem: MediaItem?) {
        // When the media id changes, including to or from null, the play state is reset to unknown
        // so the previous item's play/pause icon is not shown.
        if (mediaItem?.id != mediaInfo?.id) {
            if (playingState.state != null) {
                playingState.state = null
                playingState.notifyStateChanged(null)
            }
        }
        mediaInfo = mediaItem
        if (mediaItem != null) {
            runOnMainThread { view.get()?.displayMedia(mediaItem) }
        } else {
            runOnMainThread { view.get()?.displayMediaEmptyState() }
        }
    }

    override fun connectedDeviceDidUpdate(device: CastDevice?) {
        connectedDevice = device
        if (device != null) {
            runOnMainThread { view.get()?.displayDeviceInfo(device) }
        } else {
            runOnMainThread { view.get()?.dismiss() }
        }
    }

    override fun onMuteChanged(muted: Boolean) {
        // Notifies only on a real change; an unset state differs from both values, so the first
        // event always notifies.
        if (muteState.state != muted) {
            muteState.state = muted
            muteState.notifyStateChanged(muted)
        }
    }

    override fun onPlaybackInfoChanged(info: PlaybackInfo?) {
        playbackInfo = info
        if (info == null) return
        val position  = playbackInfo?.let { playbackInfo?.position }
        val duration  = playbackInfo?.let { playbackInfo?.duration }
        // The fraction is position over duration: for example 30 and 120 give 0.25. A zero,
        // negative, NaN or infinite duration shows the empty time state instead.
        if (position != null && duration != null && duration.isFinite() && !duration.isNaN() && duration > 0) {
            runOnMainThread { view.get()?.displayPlaybackTime(PlaybackTime(position, duration, position/duration)) }
        } else {
            runOnMainThread { view.get()?.displayPlaybackTimeEmptyState() }
        }
        // A missing state stops here, after the time display has already been updated.
        val status  = playbackInfo?.let { playbackInfo?.state } ?: return
        // Any other state leaves the play toggle as it was.
        if (status == PlaybackInfo.State.PLAYING || status == PlaybackInfo.State.PAUSED) {
            val playing = status == PlaybackInfo.State.PLAYING
            if (playingState.state != playing) {
                playingState.state = playing
                playingState.notifyStateChanged(playing)
            }
        }
    }

    /**
     * Turning a toggle on maps to play or mute-on; with no session or player, nothing happens.
     */
    override fun onToggleOn(toggle: ToggleControl) {
        when(toggle) {
            playingState -> {
                cast.session?.player?.play()
            }
            muteState -> {
                cast.session?.player?.setMuted(true)
            }
            else -> { /* noop */ }
        }
    }

    override fun onToggleOff(toggle: ToggleControl) {
        when(toggle) {
            playingState -> {
                cast.session?.player?.pause()
            }
            muteState -> {
                cast.session?.player?.setMuted(false)
            }
        }
    }

    /**
     * Routes each toggle's display state to its matching view method on the main thread.
     */
    override fun displayState(state: PlaybackState, toggle: ToggleControl) {
        when(toggle) {
            playingState -> {
                runOnMainThread { view.get()?.displayPlayPauseState(state) }
            }
            muteState -> {
                runOnMainThread {view.get()?.displayMuteState(state) }
            }
            else -> { /* noop */ }
        }
    }

    override fun onMuteUpdated(muted: Boolean) {
        // Does nothing once the view has been released or collected.
        val view = view.get() ?: return
        view.setMuted(muted)
    }

    fun loadDataToDisplay() {
        // Replays state in order: playback info, media, a player load, mute (false when unknown),
        // then the device. A null device dismisses the view.
        runOnBackground {
            cast.listener?.onPlaybackInfoChanged(cast.session?.currentPlaybackInfo)
            cast.onMediaChanged(cast.session?.media)
            cast.session?.player?.load()
            cast.listener?.onMuteChanged(cast.session?.player?.volumeState?.muted ?: false)
            val device = cast.session?.device
            cast.listener?.connectedDeviceDidUpdate(device)
        }
    }

    fun release() {
        // After this, every queued view update finds no view and is dropped.
        view.clear()
        cast.listener = null
        cast.sessionManager.listeners.remove(cast)
        cast.session?.let {
            it.playerListeners.remove(cast)
        }
        cast.session?.let {
            it.statusListeners.remove(cast)
        }
        playingState.listener.clear()
        muteState.listener.clear()
    }

    fun togglePlayingState() {
        // The toggle runs on the background thread, and its listener then issues play or pause.
        runOnBackground { playingState.toggle() }
    }

    fun seekBackward() {
        // Both seek buttons pass a fixed step of 10 to seekBy, negated for backward.
        runOnBackground { cast.session?.player?.seekBy(-10) }
    }

    fun seekForward() {
        runOnBackground { cast.session?.player?.seekBy(10) }
    }

    fun seekPlayback(percent: Float) {
        runOnBackground { cast.session?.player?.seek(percent) }
    }
}
