// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.components

import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Options

/**
 * Plays one source. This stand-in decodes and draws nothing: its state changes as it is told to
 * play, pause, stop and seek, and it reports the position it was given.
 */
abstract class Playback(
    var source: String,
    var mimeType: String? = null,
    var options: Options = Options(),
    val name: String = ""
) : BaseObject() {

    enum class State { NONE, IDLE, PLAYING, PAUSED, STALLING, ERROR }

    enum class MediaType { UNKNOWN, VOD, LIVE, AD }

    open var state: State = State.NONE
        protected set

    open val mediaType: MediaType = MediaType.UNKNOWN

    open val duration: Double = 0.0

    /** The video's size in pixels; 0 while nothing is decoded. */
    open val videoWidth: Int = 0

    open val videoHeight: Int = 0

    open var position: Double = 0.0
        protected set

    /** 0 is muted, 1 full volume. */
    open var volume: Float = 1f

    open val currentTime: Double
        get() = position

    open val isDvrAvailable: Boolean = false

    /** Wall-clock times (ms) of the playhead and of its period's start; Long.MIN_VALUE while unknown. */
    open val positionRealTimeMs: Long = Long.MIN_VALUE

    open val periodRealTimeMs: Long = Long.MIN_VALUE

    open val isDvrInUse: Boolean = false

    /** The playhead can be moved: on demand, or live with DVR. */
    open val canSeek: Boolean
        get() = mediaType != MediaType.LIVE || isDvrAvailable

    /** Play would start or resume it: it is neither playing nor failed. */
    open val canPlay: Boolean
        get() = state != State.PLAYING && state != State.ERROR

    /** It is playing and may be held where it is (a live stream without DVR can only stop). */
    open val canPause: Boolean
        get() = state == State.PLAYING && (mediaType != MediaType.LIVE || isDvrAvailable)

    /** For DVR playback, the date (seconds since the epoch) its window begins at; none here. */
    open val currentDate: Long? = null

    open var selectedAudio: LanguageInfo? = null

    open var selectedSubtitle: LanguageInfo? = null

    open fun play(): Boolean {
        state = State.PLAYING
        return true
    }

    open fun pause(): Boolean {
        state = State.PAUSED
        return true
    }

    open fun stop(): Boolean {
        state = State.IDLE
        return true
    }

    open fun seek(seconds: Int): Boolean {
        position = seconds.toDouble()
        return true
    }

    open fun destroy() {
        stopListening()
    }
}
