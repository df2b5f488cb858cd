/*
 * Builds an ExoPlayerPlayback from the source, the optional mime type and the options, and returns
 * it as a Playback.
 */
package io.meltaria.player.playback

import io.meltaria.player.base.Options
import io.meltaria.player.components.Playback

object EntryFactory : (String, String?, Options) -> Playback {

    override fun invoke(source: String, mimeType: String?, options: Options): Playback =
        ExoPlayerPlayback(source, mimeType, options)
}
