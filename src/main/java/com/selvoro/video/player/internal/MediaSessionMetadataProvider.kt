/*
 * Wraps the default media session metadata provider and adds poster art. Each getMetadata call
 * copies the default metadata, builds a poster URL from the stored video id and the core options,
 * and adds the bitmap as art only when the poster target returns one.
 */
package com.selvoro.video.player.internal

import android.support.v4.media.MediaMetadataCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

import io.meltaria.player.components.Core

internal class MediaSessionMetadataProvider(
    private val core: Core,
    private val defaultMetadataProvider: MediaSessionConnector.MediaMetadataProvider,
    private val posterProvider: BitmapTarget = DependencyRegistry.dependencies.getValue(BitmapTarget::class)() as BitmapTarget
) : MediaSessionConnector.MediaMetadataProvider {

    /**
     * Null until setVideoInfo is called, so earlier metadata requests pass a null id to
     * buildPosterUrl.
     */
    private var videoInfo: VideoInfo2? = null

    override fun getMetadata(player: Player) =
        defaultMetadataProvider.getMetadata(player).let { mediaMetadataCompat ->
            MediaMetadataCompat.Builder(mediaMetadataCompat).apply {
                val posterUrl: String? = buildPosterUrl(videoInfo?.videoId, core.options)
                posterProvider.loadPosterBitmap(posterImageUrl = posterUrl)?.let { bitmap ->
                    putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                }
            }.build()
        }

    internal fun setVideoInfo(videoInfo: VideoInfo2) {
        this.videoInfo = videoInfo
    }
}
