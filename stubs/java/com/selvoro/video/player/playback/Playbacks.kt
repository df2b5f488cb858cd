// Stand-in for the playbacks of the maker's video player library that the first commit registers but
// does not hold: both hand on to the framework stand-in's ExoPlayerPlayback, the served ExoPlayer; the
// one for video ids first asks the video session (a server that can't be had here: the setting
// elravex.video.session.url) for the video's address.
package com.selvoro.video.player.playback

import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.internal.DependencyRegistry
import com.selvoro.video.player.internal.Dispatchers2
import com.selvoro.video.player.internal.HttpClient
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.playback.ExoPlayerPlayback
import io.meltaria.player.plugin.PluginEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The library's ExoPlayer playback, for sources given by URL. */
class AndyExoplayerPlayback(source: String, mimeType: String?, options: Options) :
    ExoPlayerPlayback(source, mimeType, options, name) {
    companion object {
        const val name = "andyExoplayerPlayback"
        val entry = PluginEntry.Playback(
            name,
            { _, mimeType -> mimeType?.contains(PlayerMimeType.VIDEO_ID.value) != true },
            { source, mimeType, options -> AndyExoplayerPlayback(source, mimeType, options) }
        )
    }
}

/**
 * The library's playback for sources given by video id. The first play asks the video session, the setting
 * elravex.video.session.url with the id after it, through the player's HTTP client; the first of the answer's
 * sources (the first commit's VideoSessionResponse: {"sources": [{"url": ...}]}) is the address that ExoPlayer
 * plays. With the setting unset it only keeps its state; an answer without a source is an ERROR.
 */
class IdPlayback(source: String, mimeType: String?, options: Options) :
    ExoPlayerPlayback(source, mimeType, options, name) {

    private var videoAddress: String? = null

    private var session: Job? = null

    override val address: String?
        get() = videoAddress

    override fun play(): Boolean {
        val sessionUrl = System.getProperty("elravex.video.session.url")
        if (videoAddress != null || sessionUrl == null) return super.play()
        if (session?.isActive != true) session = Dispatchers2.launch {
            val url = runCatching {
                val client = DependencyRegistry.dependencies.getValue(HttpClient::class).invoke() as HttpClient
                JSONObject(client.get(sessionUrl + source).body).getJSONArray("sources").getJSONObject(0).getString("url")
            }.getOrNull()
            withContext(Dispatchers.Main) {
                videoAddress = url
                if (url != null) play() else {
                    state = State.ERROR
                    trigger(Event.ERROR.value)
                }
            }
        }
        return true
    }

    override fun destroy() {
        session?.cancel()
        super.destroy()
    }

    companion object {
        const val name = "idPlayback"
        val entry = PluginEntry.Playback(
            name,
            { _, mimeType -> mimeType?.contains(PlayerMimeType.VIDEO_ID.value) == true },
            { source, mimeType, options -> IdPlayback(source, mimeType, options) }
        )
    }
}
