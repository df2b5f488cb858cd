/*
 * Pairs each display capacity level with a fixed player type string.
 */
package com.selvoro.video.player.util

import androidx.annotation.Keep

@Keep
enum class DisplayCapacity(val playerType: String) {
    HD("androidtv"),
    HDR_4K("androidtv_hdr"),
    SDR_4K("androidtv_sdr")
}
