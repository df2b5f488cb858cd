/*
 * Holds four vendor-tree MIME type strings, each under "application/vnd." and read through the
 * value property.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class PlayerMimeType(val value: String) {
    DRM("application/vnd.globo.drm"),
    VIDEO_ID("application/vnd.globo.videoid"),
    OFFLINE("application/vnd.globo.offline"),
    AUDIO("application/vnd.globo.audio")
}
