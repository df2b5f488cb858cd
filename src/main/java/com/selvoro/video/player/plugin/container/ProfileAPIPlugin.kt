/*
 * Sends watch-progress reports for non-live video to a watch-history endpoint as JSON POSTs. A
 * report goes out every 10 seconds while playing, once on completion with fully_watched set to
 * true, and right away on a resume that follows a pause longer than 10 seconds. Video metadata
 * arrives through a playback event and is kept in videoInfo. Each source load clears fullyWatched,
 * drops all listeners and binds them again to the current playback and container. Nothing is sent
 * while videoInfo is null or the media is live.
 */
package com.selvoro.video.player.plugin.container

import android.os.Bundle
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.network.HttpClient
import com.selvoro.video.player.util.RequestUtil
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.periodicTimer.PeriodicTimeElapsedHandler
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

class ProfileAPIPlugin(container: Container): ContainerPlugin(container, name = name) {
    /**
     * The timer period in milliseconds. It is also the pause length that, once exceeded, triggers
     * an immediate report on resume.
     */
    private val notifyInterval = 10_000L
    private val baseUrl = "https://api.user.video.example/watch_history"
    var fullyWatched = false
        private set
    /**
     * Long.MIN_VALUE means there is no pause pending comparison.
     */
    private var lastPause = Long.MIN_VALUE
    private var notifyTimer: PeriodicTimeElapsedHandler? = null
    var videoInfo: VideoInfo? = null

    inner class ProfileRequestCallback: HttpClient.Callback() {
        override fun onSuccess(response: String) {
            PlayerLog.info(name, "Sent profile request: $response")
        }

        override fun onFailure(e: Exception) {
            PlayerLog.info(name, "Couldn't send profile request with error: ${e.message}")
        }
    }

    /**
     * Listens to whichever playback the container holds at the time of the call. It also listens
     * to DID_LOAD_SOURCE on the container again, because stopListening in handleSourceChange
     * removes that listener.
     */
    private fun bindEvents() {
        container.playback?.let {
            listenTo(it, com.selvoro.video.player.base.InternalEvent.DID_LOAD_MEDIA_METADATA.value) { bundle -> onVideoLoaded(bundle) }
            listenTo(it, Event.PLAYING.value) { onPlay() }
            listenTo(it, Event.DID_PAUSE.value) { onPause() }
            listenTo(it, Event.DID_COMPLETE.value) { onComplete() }
            listenTo(it, Event.DID_STOP.value) { onStop() }
        }
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value) { handleSourceChange() }
    }

    /**
     * Sends nothing when videoInfo is null or the media is live. Otherwise it posts the current
     * position together with the fullyWatched flag.
     */
    private fun executeRequest() {
        videoInfo?.let {
            if (isLive()) null else it
        }?.let {
            val currentTime = getPositionIntMilliseconds()
            val body = """
                { "resource_id": ${it.resourceId()}, "milliseconds_watched": $currentTime, "fully_watched": $fullyWatched}
            """.trimIndent()
            HttpClient.post(baseUrl,
                    RequestUtil.buildHeaders(container, it),
                    ProfileRequestCallback(), body, "application/json")
        }
    }

    private fun getCurrentLongTime(): Long {
        return { System.currentTimeMillis() }.invoke()
    }

    /**
     * Converts the position from seconds to whole milliseconds by truncating. For example, 12.3456
     * s becomes 12345. A missing playback reports 0.
     */
    private fun getPositionIntMilliseconds(): Int {
        val position = container.playback?.position ?: 0.0
        return position.times(1000).toInt()
    }

    /**
     * Keeps the old videoInfo until new metadata carrying a videoInfo arrives.
     */
    private fun handleSourceChange() {
        fullyWatched = false
        stopListening()
        bindEvents()
    }

    private fun isLive() = container.playback?.mediaType == Playback.MediaType.LIVE

    /**
     * Cancels the timer first, so the final report with fully_watched set to true is not followed
     * by further periodic ones.
     */
    private fun onComplete() {
        fullyWatched = true
        notifyTimer?.cancel()
        executeRequest()
    }

    private fun onPause() {
        PlayerLog.debug(name, "onPause")
        lastPause = getCurrentLongTime()
        notifyTimer?.cancel()
    }

    /**
     * Restarts the periodic timer on every play. If the last pause lasted more than 10 s, for
     * example a resume 15000 ms after pausing, it reports at once and clears lastPause. A shorter
     * pause leaves lastPause as it is.
     */
    private fun onPlay() {
        val isValid = videoInfo?.let {
                if (isLive()) null else it
            } != null
        if (isValid) {
            PlayerLog.info(name, "onPlay")
            notifyTimer?.cancel()
            notifyTimer = PeriodicTimeElapsedHandler(notifyInterval) { executeRequest() }
            notifyTimer?.start()
            val now = getCurrentLongTime()
            val last = lastPause
            if (last != Long.MIN_VALUE) {
                if (now - last > notifyInterval) {
                    lastPause = Long.MIN_VALUE
                    executeRequest()
                }
            }
        }
    }

    private fun onStop() {
        PlayerLog.debug(name, "onStop")
        notifyTimer?.cancel()
    }

    /**
     * A bundle without a videoInfo parcelable leaves the current value unchanged.
     */
    private fun onVideoLoaded(bundle: Bundle?) {
        PlayerLog.info(name, "onVideoLoaded")
        bundle?.getParcelable<VideoInfo>("videoInfo")?.let {
            videoInfo = it
        }
    }

    /**
     * Cancels the timer before the base class tears down the plugin, so no report fires after
     * destruction.
     */
    override fun destroy() {
        notifyTimer?.cancel()
        notifyTimer = null
        super.destroy()
    }

    init {
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value) { handleSourceChange() }
    }

    companion object {
        const val name = "profileAPIPlugin"
        val entry = PluginEntry.Container(name) { container -> ProfileAPIPlugin(container) }
    }
}
