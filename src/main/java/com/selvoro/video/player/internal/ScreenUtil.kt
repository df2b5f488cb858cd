package com.selvoro.video.player.internal

import android.content.Context

/**
 * The screen size GA reports, in pixels, as "widthxheight".
 */
internal class ScreenUtil(private val context: Context) {
    val resolution: String
        get() = context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
}
