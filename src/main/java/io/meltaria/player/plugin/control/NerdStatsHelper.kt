/*
 * Collects playback diagnostics from an ExoPlayer-backed playback, its view, device build data and
 * session counters into a NerdStats snapshot, then hands it to the updateAndPost callback. start
 * registers the helper as a player listener and posts a first snapshot. Each snapshot reschedules
 * itself on a main-thread handler one second later. Position jumps, play-when-ready changes and
 * playback-state changes push an extra snapshot and restart that timer. stop unregisters the
 * listener and cancels the pending run.
 */
package io.meltaria.player.plugin.control

import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.selvoro.video.player.internal.DependencyRegistry
import com.selvoro.video.player.internal.ExperimentStore
import com.selvoro.video.player.internal.PlatformInfo
import com.selvoro.video.player.internal.PlaybackSessionState
import com.selvoro.video.player.internal.PlayerSizeResolver
import com.selvoro.video.player.internal.VideoInfo
import com.selvoro.video.player.internal.capitalize
import com.selvoro.video.player.internal.getSessionStats
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Util
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.playback.ExoPlayerPlayback

/**
 * Implements Runnable so the helper itself is the callback posted to the handler. The two resolver
 * defaults are looked up in DependencyRegistry and cast when the helper is constructed.
 */
internal class NerdStatsHelper(
    val videoInfo: VideoInfo?,
    val playback: ExoPlayerPlayback,
    val core: Core,
    val updateAndPost: (stats: NerdStats) -> Unit,
    private val platformInfo: PlatformInfo = DependencyRegistry.dependencies.getValue(PlatformInfo::class).invoke() as PlatformInfo,
    private val deviceResolution: PlayerSizeResolver = DependencyRegistry.dependencies.getValue(PlayerSizeResolver::class).invoke() as PlayerSizeResolver,
) : Player.Listener, Runnable {
    companion object {
        private const val ONE_SECOND_IN_MILLIS = 1000
        private const val REFRESH_INTERVAL_MS = 1000
    }

    /**
     * Makes repeated start or stop calls return early, so the listener is added and removed only
     * once per cycle.
     */
    private var started = false
    /**
     * Read once at construction, so a later change of playback.player or playback.view is not
     * picked up here.
     */
    private val player: ExoPlayer? = playback.player
    private val playerView: StyledPlayerView? = playback.view as StyledPlayerView?
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Appends "-role" only for a non-blank role: language "en" with role "main" gives "en-main",
     * and a blank role gives "en".
     */
    private fun LanguageInfo.toLanguage() = "$language${if (role.isNotBlank()) "-$role" else role}"
    /**
     * Fills every field fresh on each call from live player, playback and session values. Rates
     * and durations are divided by 1000 to turn bits into kilobits and milliseconds into seconds.
     */
    private fun updateAndPost() {
        updateAndPost(
            NerdStats(
                videoId = videoInfo?.videoId.toString(),
                provider = getStreamType(),
                isDai = videoInfo?.selectedResource?.isDai?.toString(),
                deviceName = getDeviceName(),
                osVersion = "Android ${Build.VERSION.RELEASE}",
                playerVersion = "43.0.0",
                playerType = platformInfo.playerType,
                resolution = getResolution(),
                videoMimeType = player?.videoFormat?.sampleMimeType,
                videoSize = player?.videoFormat?.let { "${it.width}x${it.height}@${it.frameRate}" },
                audioMimeType = player?.audioFormat?.sampleMimeType,
                subtitles = getSubtitleString(),
                language = getLanguageString(),
                measuredBitrate = "${(playback.bandwidth/ONE_SECOND_IN_MILLIS)}Kbps",
                videoBitrate = player?.videoFormat?.let { "${it.bitrate / ONE_SECOND_IN_MILLIS}Kbps" },
                segmentsBitrate = "${playback.avgBitrate/ONE_SECOND_IN_MILLIS}Kbps",
                mediaType = playback.mediaType.name.lowercase(),
                duration = "${playback.duration.toInt()}s",
                currentTime = "${playback.position.toInt()}s",
                seekSize = "${getDefaultPosition().toInt()}s",
                bufferLength = "${player?.totalBufferedDuration?.div(ONE_SECOND_IN_MILLIS)}s",
                state = playback.state.name.lowercase(),
                decodedFrames = "${playback.decodedFrames}",
                droppedFrames = "${playback.droppedFrames}",
                watchedTime = getSession()?.watchTimeCounter?.let { "${it.elapsedMillis / ONE_SECOND_IN_MILLIS}s" },
                stalledTime = getSession()?.stallingTimeCounter?.let { "${it.elapsedMillis / ONE_SECOND_IN_MILLIS}s" },
                avcCodecsSupport = try {
                    // Asks the platform codec list for a decoder matching the current video mime
                    // type and the view size. "invalid" and 0 stand in when these are absent. An
                    // IllegalArgumentException is reported as "-".
                    MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(
                        MediaFormat.createVideoFormat(
                            player?.videoFormat?.sampleMimeType ?: "invalid",
                            playerView?.width ?: 0,
                            playerView?.height ?: 0,
                        ),
                    )
                } catch (ex: IllegalArgumentException) {
                    "-"
                },
                experimentId = ExperimentStore.id,
            ),
        )

        // Removing before posting keeps a single pending run, so event-driven calls do not stack
        // extra one-second loops.
        handler.removeCallbacks(this)
        handler.postDelayed(this, 1000)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        updateAndPost()
    }

    /**
     * Converts the current window's default start position to seconds: 30000 ms gives 30.0. With
     * no player or an empty timeline it returns 0.0, because getWindow needs a valid index.
     */
    private fun getDefaultPosition(): Double {
        val player = player ?: return 0.0
        val timeline = player.currentTimeline

        if (timeline.isEmpty) {
            return 0.0
        }

        val window = timeline.getWindow(player.currentMediaItemIndex, Timeline.Window())
        val defaultPositionMs = window.defaultPositionMs

        return defaultPositionMs / ONE_SECOND_IN_MILLIS.toDouble()
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // The check is case-sensitive: manufacturer "Acme" with model "Acme X1" yields only the
        // model, while model "X1" yields the manufacturer, a space and then the model.
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    /**
     * Falls back to "und" when no audio track is selected.
     */
    private fun getLanguageString(): String = playback.selectedAudio?.toLanguage() ?: "und"
    private fun getResolution(): String {
        val playerSize = deviceResolution.resolveSize(playerView)
        return "${playerSize.x}x${playerSize.y}"
    }

    private fun getSession(): PlaybackSessionState? = core.activeContainer?.sharedData?.getSessionStats()
    /**
     * Classifies the source URI through ExoPlayer's content-type inference. Any type other than
     * the four listed is reported as the text "null".
     */
    private fun getStreamType(): String = when (Util.inferContentType(Uri.parse(playback.source))) {
        C.CONTENT_TYPE_DASH -> "DASH"
        C.CONTENT_TYPE_HLS -> "HLS"
        C.CONTENT_TYPE_SS -> "SS"
        C.CONTENT_TYPE_OTHER -> "OTHER"
        else -> "null"
    }

    private fun getSubtitleString() = playback.selectedSubtitle.toLanguage()
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updateAndPost()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        updateAndPost()
    }

    override fun run() {
        updateAndPost()
    }

    /**
     * Adds the listener before the first snapshot, and that snapshot starts the one-second refresh
     * loop.
     */
    fun start() {
        if (started) return
        started = true

        player?.addListener(this)
        updateAndPost()
    }

    /**
     * Cancelling the pending callback ends the timed loop, and removing the listener ends
     * event-driven updates.
     */
    fun stop() {
        if (started.not()) return
        started = false

        player?.removeListener(this)
        handler.removeCallbacks(this)
    }
}
