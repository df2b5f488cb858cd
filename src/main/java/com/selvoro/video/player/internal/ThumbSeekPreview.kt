/*
 * Wraps a swappable ThumbImageTarget and forwards seek-preview updates to it, along with the
 * current thumbData.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Playback

internal class ThumbSeekPreview(private val context: Context?) {

    private var thumbTarget: ThumbImageTarget = LiveThumbImageTarget(context)

    var thumbData: ThumbnailSource? = null

    companion object : NamedType {
        override val name: String = "thumbseek"
    }

    fun setDvrAvailable(dvrAvailable: Boolean) {
        // Each call builds a new target, even when the mode is unchanged, so imageView and
        // thumbScale set on the previous target are lost.
        thumbTarget = when {
            dvrAvailable -> StateMapOps(context)
            else -> LiveThumbImageTarget(context)
        }
    }

    fun updateSeekPreview(positionInSeconds: Int?, playback: Playback?, imageView: ImageView, seekTime: TextView?) {
        thumbTarget.updateThumb(
            positionInSeconds = positionInSeconds,
            playback = playback,
            imageView = imageView,
            thumbData = thumbData
        )

        // The seek time label is only refreshed when a position is known
        positionInSeconds?.let {
            // This is assigned before formatSeekTime is called, so the target already holds the
            // current position in seconds when it formats.
            thumbTarget.thumbScale = it.toDouble()
            seekTime?.apply {
                text = thumbTarget.formatSeekTime(playback)
            }
        }
    }
}
