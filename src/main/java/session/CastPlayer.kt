package session

import media.MediaTrackItem
import media.TrackSelection

/**
 * The connected device's player. Commands go to the device, which reports what it plays back
 * through the session.
 */
interface CastPlayer {
    val volumeState: VolumeState?

    /** Asks the device to report its media, status and volume again. */
    fun load()
    fun play()
    fun pause()
    fun stop()
    /** progress is a fraction of the media's duration. */
    fun seek(progress: Float)
    fun seekBy(seconds: Int)
    fun setMuted(muted: Boolean)
    fun selectAudioTrack(track: MediaTrackItem)
    fun selectSubtitleTrack(track: MediaTrackItem?)
    fun currentTrackSelection(): TrackSelection?
}
