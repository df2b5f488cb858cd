/*
 * Loads a poster image as a bitmap through Glide, fitted within 200 by 200 pixels, for a player
 * notification, and caches the result for one URL at a time. loadPosterBitmap returns the cached
 * bitmap when the URL matches. Otherwise it starts a load into this target and returns null. The
 * stored BitmapCallback then receives the bitmap when onResourceReady runs.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerNotificationManager

internal class BitmapTarget(
    private val context: Context,
    private val timeProvider: TimeSource2
) : CustomTarget<Bitmap>() {

    private var bitmap: Bitmap? = null
    private var url: String? = null
    private var callback: PlayerNotificationManager.BitmapCallback? = null

    fun loadPosterBitmap(
        posterImageUrl: String?,
        callback: PlayerNotificationManager.BitmapCallback? = null
    ): Bitmap? {
        if (posterImageUrl == null) return null
        // A bitmap is reused only for the same URL. While a load is pending the bitmap is null, so
        // a repeat call with that URL starts the load again.
        return if (bitmap != null && url == posterImageUrl) {
            bitmap
        } else {
            // The old bitmap is dropped before the new load, so a failed or pending load never
            // returns an image for a different URL.
            bitmap = null
            url = posterImageUrl
            this.callback = callback
            this.startLoad(posterImageUrl)
            null
        }
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        this.bitmap = resource
        this.callback?.onBitmap(resource)
        // The callback is cleared after one delivery, so each callback fires at most once per
        // load.
        this.callback = null
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // nothing to do
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The URL stays set, but with a null bitmap the next call for it retries the load.
        this.bitmap = null
        this.callback = null
    }

    private fun startLoad(url: String) {
        val request = Glide.with(context)
            .asBitmap()
            .fitCenter()
            .apply(RequestOptions().override(200, 200))
            .load(url)
            .signature(signatureForTime(timeProvider.duration))
        request.into(this)
    }

    companion object
}
