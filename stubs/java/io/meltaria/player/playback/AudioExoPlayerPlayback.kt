// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.playback

import io.meltaria.player.base.Options
import io.meltaria.player.plugin.PluginEntry

/**
 * The framework's audio playback: an ExoPlayer like the video one.
 */
class AudioExoPlayerPlayback(source: String, mimeType: String?, options: Options) :
    ExoPlayerPlayback(source, mimeType, options, name) {

    companion object {
        const val name = "audioExoPlayerPlayback"
        val entry = PluginEntry.Playback(
            name,
            { _, mimeType -> mimeType?.contains("audio") == true },
            { source, mimeType, options -> AudioExoPlayerPlayback(source, mimeType, options) }
        )
    }
}
