/*
 * Loads and clears images through Glide calls, and each load builds a CacheSignature from the time
 * provider's reading at the moment of the call.
 */
package io.meltaria.player.plugin

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.c_2
import com.bumptech.glide.m_2
import com.bumptech.glide.request.e_2
import com.selvoro.video.player.internal.CacheSignature
import com.selvoro.video.player.internal.TimeProvider
import java.io.File

class PosterHandler(
    private val context: Context,
    private val timeProvider: TimeProvider
) {
    // Fetches the image as a file without showing it, so later loads hit the cache.
    fun downloadImage(uri: Uri) {
        // The signature is rebuilt from timeProvider.currentTime() on every call, so downloads of
        // the same uri made at different times carry signatures made from different times.
        val request = c_2.e(context)
            .g()
            .R(uri)
            .C(CacheSignature.create(timeProvider.currentTime()))
        // One target instance fills both target arguments below, and it is not returned, so the
        // caller never receives the downloaded File.
        val target = e_2<File>()
        request.P(target, target, request, p3.e_2.b)
    }

    fun loadImage(imageView: ImageView, uri: Uri) {
        c_2.e(context)
            .h(uri)
            .C(CacheSignature.create(timeProvider.currentTime()))
            .l()
            .O(imageView)
    }

    fun clearImage(imageView: ImageView) {
        // With no drawable set, the view is left untouched.
        if (imageView.drawable != null) {
            c_2.e(context).e(m_2.b_2(imageView))
        }
    }
}
