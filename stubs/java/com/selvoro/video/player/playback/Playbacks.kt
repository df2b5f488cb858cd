// Stand-in for the playbacks of the maker's video player library that the first commit registers but
// does not hold (a renderer, served by no registry): each keeps the state it is told, as the
// framework stand-in's Playback does, and decodes and draws nothing.
package com.selvoro.video.player.playback

import com.selvoro.video.player.base.PlayerMimeType
import io.meltaria.player.base.Options
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry

/** The library's ExoPlayer playback, for sources given by URL. */
class AndyExoplayerPlayback(source: String, mimeType: String?, options: Options) :
    Playback(source, mimeType, options, name) {
    companion object {
        const val name = "andyExoplayerPlayback"
        val entry = PluginEntry.Playback(
            name,
            { _, mimeType -> mimeType?.contains(PlayerMimeType.VIDEO_ID.value) != true },
            { source, mimeType, options -> AndyExoplayerPlayback(source, mimeType, options) }
        )
    }
}

/** The library's playback for sources given by video id. */
class IdPlayback(source: String, mimeType: String?, options: Options) :
    Playback(source, mimeType, options, name) {
    companion object {
        const val name = "idPlayback"
        val entry = PluginEntry.Playback(
            name,
            { _, mimeType -> mimeType?.contains(PlayerMimeType.VIDEO_ID.value) == true },
            { source, mimeType, options -> IdPlayback(source, mimeType, options) }
        )
    }
}
