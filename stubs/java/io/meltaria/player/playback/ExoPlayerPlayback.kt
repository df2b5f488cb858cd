// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls; playing goes to ExoPlayer, which is served.
package io.meltaria.player.playback

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry

/**
 * The framework's video playback: an ExoPlayer, made on the first play, shown in playerView. Its start and its
 * end are the playback's PLAYING and DID_COMPLETE events.
 */
open class ExoPlayerPlayback(
    source: String,
    mimeType: String?,
    options: Options,
    playbackName: String = "exoPlayerPlayback"
) : Playback(source, mimeType, options, playbackName) {

    var player: ExoPlayer? = null
        private set

    val playerView: StyledPlayerView by lazy { StyledPlayerView(BaseObject.applicationContext) }

    /** The subtitle area's top and bottom margin when nothing covers it, in pixels. */
    var currentSubtitleVerticalMargin: Int = 0

    /** The last bandwidth estimate, in bits per second. */
    var bitrate: Long = 0
        private set

    /** What ExoPlayer opens: the source, an address here; none, and play only changes the state. */
    protected open val address: String?
        get() = source

    private val events = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) trigger(Event.PLAYING.value)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                state = State.IDLE
                trigger(Event.DID_COMPLETE.value)
            }
        }
    }

    override var volume: Float
        get() = player?.volume ?: super.volume
        set(value) {
            super.volume = value
            player?.volume = value
        }

    override fun play(): Boolean {
        val media = address ?: return super.play()
        val exo = player ?: ExoPlayer.Builder(BaseObject.applicationContext).build().also {
            player = it
            playerView.player = it
            it.addListener(events)
            it.volume = volume
            it.setMediaItem(MediaItem.fromUri(Uri.parse(media)))
        }
        // a new player, or one that was stopped, loads its media again
        if (exo.playbackState == Player.STATE_IDLE) exo.prepare()
        exo.play()
        return super.play()
    }

    override fun pause(): Boolean {
        player?.pause()
        return super.pause()
    }

    override fun stop(): Boolean {
        player?.stop()
        return super.stop()
    }

    override fun seek(seconds: Int): Boolean {
        player?.seekTo(seconds * 1000L)
        return super.seek(seconds)
    }

    override fun destroy() {
        playerView.player = null
        player?.release()
        player = null
        super.destroy()
    }

    fun didUpdateBitrate(bitrateEstimate: Long) {
        bitrate = bitrateEstimate
    }

    /** A converted audio or subtitle language becomes the selected one. */
    fun languageConverterListener(event: LanguageConvertedEvent) {
        when (event.type) {
            LanguageConvertedEvent.Type.AUDIO -> selectedAudio = event.language
            LanguageConvertedEvent.Type.SUBTITLE -> selectedSubtitle = event.language
        }
    }

    companion object {
        val entry = PluginEntry.Playback(
            "exoPlayerPlayback",
            { _, _ -> true },
            { source, mimeType, options -> ExoPlayerPlayback(source, mimeType, options) }
        )
    }
}

/** A language the player converted to one it can show: audio or subtitle. */
class LanguageConvertedEvent(val type: Type, val language: LanguageInfo) {
    enum class Type { AUDIO, SUBTITLE }
}
