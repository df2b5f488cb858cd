/*
 * Returns VideoInfoParser's fallback resources for the stored options, copied into a new mutable
 * list on every call.
 */
package io.meltaria.player.playback

import com.selvoro.video.player.internal.Resource
import com.selvoro.video.player.internal.VideoInfoParser
import io.meltaria.player.base.Options

internal class FallbackResources(private val options: Options) : () -> List<Resource> {

    override fun invoke(): List<Resource> =
        VideoInfoParser.fallbackResources(options).toMutableList()
}
