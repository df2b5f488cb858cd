/*
 * Refuses the audio mime type; for anything else the URI's inferred content type must be
 * SmoothStreaming, DASH, HLS or other, and the mime type must be DRM, offline or null.
 */
package io.meltaria.player.playback

import android.net.Uri
import com.selvoro.video.player.base.PlayerMimeType
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util

object SupportsSourceCheck : (String, String?) -> Boolean {

    override fun invoke(source: String, mimeType: String?) =
        if (mimeType == PlayerMimeType.AUDIO.value) {
            false
        } else {
            val scheme = Uri.parse(source)
            Util.inferContentType(scheme).let {
                (it == C.TYPE_SS || it == C.TYPE_DASH
                        || it == C.TYPE_HLS || it == C.TYPE_OTHER)
            } && listOf(PlayerMimeType.DRM.value, PlayerMimeType.OFFLINE.value, null).contains(mimeType)
        }
}
