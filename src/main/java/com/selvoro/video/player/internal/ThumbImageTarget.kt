/*
 * Abstract base for seek-thumbnail loading. Subclasses build the URL, create the Glide target and
 * format the seek time, and this class loads bitmaps and sets them on imageView. With a null
 * context, loading and rounding do nothing, and with a null imageView, every setter does nothing.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.c_2
import com.selvoro.video.player.AppResourceIds
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.inPixels

internal abstract class ThumbImageTarget(val context: Context?) {

    var imageView: ImageView? = null

    var thumbScale = 0.0

    abstract fun updateThumb(positionInSeconds: Int?, playback: Playback?, imageView: ImageView, thumbData: ThumbnailSource?)

    internal abstract fun createTarget(positionInSeconds: Int?) : c_2<Bitmap>

    abstract fun buildThumbUrl(thumbData: ThumbnailSource?, thumbMoment: String): String?

    abstract fun setupThumbImage(positionInSeconds: Int? = null, bitmap: Bitmap? = null)

    abstract fun formatSeekTime(playback: Playback?): String

    fun loadFullImageFromUrl(thumbData: ThumbnailSource?, minute: String, positionInSeconds: Int? = null) {
        // With no context, Glide is never called and no target is created.
        context ?: return

        val thumbUrl = buildThumbUrl(thumbData, minute)
        // A null URL from the subclass skips the load silently.
        thumbUrl?.let {
            Glide.with(context)
                .asBitmap()
                .load(it)
                .into(createTarget(positionInSeconds))
        }
    }

    fun setRoundedBitmap(bitmap: Bitmap) {
        val resources: Resources? = context?.resources
        // Without resources the bitmap is dropped and imageView keeps its current image.
        resources ?: return

        val roundedDrawable: g0.c_2 = g0.b_2(resources, bitmap)
        roundedDrawable.b(AppResourceIds.dimen.thumb_view_corner_radius.inPixels())
        setThumbDrawable(roundedDrawable)
    }

    fun setThumbDrawable(thumb: g0.c_2) {
        imageView?.setImageDrawable(thumb)
    }

    fun clearImage() {
        // This clears the image by showing a transparent color rather than by setting it to null.
        imageView?.setImageResource(android.R.color.transparent)
    }
}
