/*
 * Holds a receiver's playback state in memory and reports each change to the session
 * synchronously. Unlike a real receiver, its position never advances while playing: only seek and
 * seekBy move it, and with a duration of 0 it stays at 0.
 */
package castdevice

import media.MediaTrackItem
import media.TrackSelection
import session.CastPlayer
import session.CastSession
import session.VolumeState
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * Stand-in for a cast receiver (a TV): no device is reachable here. It keeps the playback state
 * a receiver would keep for the media of `duration` seconds and reports each change to the
 * session at once.
 */
class StandInCastPlayer(
    private val session: CastSession,
    private val duration: Float,
    private var tracks: TrackSelection = TrackSelection(listOf(), listOf())
) : CastPlayer {

    private var state = PlaybackInfo.State.PAUSED
    private var position = 0f

    override var volumeState: VolumeState? = VolumeState(muted = false, level = 1f)
        private set

    override fun load() {
        report()
        session.updateMuted(volumeState?.muted ?: false)
    }

    override fun play() = change(PlaybackInfo.State.PLAYING)

    override fun pause() = change(PlaybackInfo.State.PAUSED)

    override fun stop() = change(PlaybackInfo.State.IDLE)

    override fun seek(progress: Float) {
        position = (progress * duration).coerceIn(0f, duration)
        report()
    }

    override fun seekBy(seconds: Int) {
        position = (position + seconds).coerceIn(0f, duration)
        report()
    }

    override fun setMuted(muted: Boolean) {
        volumeState = VolumeState(muted, volumeState?.level ?: 1f)
        session.updateMuted(muted)
    }

    override fun selectAudioTrack(track: MediaTrackItem) {
        tracks = tracks.copy(audioTracks = tracks.audioTracks.map { it.copy(selected = it.id == track.id) })
    }

    override fun selectSubtitleTrack(track: MediaTrackItem?) {
        tracks = tracks.copy(subtitleTracks = tracks.subtitleTracks.map { it.copy(selected = it.id == track?.id) })
    }

    override fun currentTrackSelection(): TrackSelection = tracks

    private fun change(newState: PlaybackInfo.State) {
        state = newState
        report()
    }

    private fun report() {
        session.updateStatus(PlaybackInfo(state, position, duration))
    }
}
