/*
 * Extension properties that read ExoPlayer state out of a Playback, plus a helper that returns the
 * Playback only when DVR is available.
 */
package com.selvoro.video.player.internal

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import io.meltaria.player.components.Playback
import io.meltaria.player.playback.AudioExoPlayerPlayback
import io.meltaria.player.playback.ExoPlayerPlayback

internal val Playback.exoPlayer: ExoPlayer?
    get() = when (this) {
        is ExoPlayerPlayback -> this.player
        is AudioExoPlayerPlayback -> this.player
        else -> null
    }

internal val Playback.currentWindow: Timeline.Window?
    get() {
        // Only ExoPlayerPlayback is checked here, while exoPlayer above also accepts
        // AudioExoPlayerPlayback.
        val exoPlayer = this as? ExoPlayerPlayback ?: return null
        val player = exoPlayer.player ?: return null
        val timeline = player.currentTimeline
        if (timeline.isEmpty) return null

        val window = Timeline.Window()
        timeline.getWindow(player.currentMediaItemIndex,window)
        return window
    }

//
// LIVE
//
internal val Playback.liveEdge: Long?
    get() = if (mediaType == Playback.MediaType.LIVE) {
        // The window values are in milliseconds and are integer-divided into seconds. For example,
        // a start of 120,000 plus a default position of 30,500 gives 150,500, which becomes 150.
        currentWindow?.run {
            (windowStartTimeMs + defaultPositionMs) / 1000
        }
    } else {
        // This is also null for any LIVE playback that has no current window.
        null
    }

internal val Playback.liveEndOfPlaylist: Long?
    get() = if (mediaType == Playback.MediaType.LIVE) {
      currentWindow?.run {
          (windowStartTimeMs + durationMs) / 1000
      }
    } else {
        null
    }

internal fun Playback.dvrOrNull(): Playback? = if (isDvrAvailable) this else null
