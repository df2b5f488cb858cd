/*
 * Classifies a video size as vertical or horizontal, and treats a zero width or height as
 * horizontal.
 */
package com.selvoro.video.player.internal

import io.meltaria.player.base.AspectRatio
import io.meltaria.player.base.AspectRatio.HORIZONTAL
import io.meltaria.player.base.AspectRatio.VERTICAL

object AspectRatioCalculator {
    fun calculateAspectRatio(width: Int, height: Int): AspectRatio {
        if (width == 0 || height == 0) return HORIZONTAL

        // Integer division: 1080x1920 gives 0, so VERTICAL. 1920x1080 gives 1, and a square gives
        // 1, so both are HORIZONTAL.
        val aspectRatio  = width / height

        return if(aspectRatio < 1)
            VERTICAL
        else
            HORIZONTAL
    }
}
