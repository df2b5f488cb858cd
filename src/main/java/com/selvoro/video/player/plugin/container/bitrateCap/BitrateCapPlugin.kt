/*
 * Fetches a bitrate limit from a remote API and applies it to the container's current playback,
 * repeating on a timer while playback is playing and the selected resource qualifies. Container
 * events re-attach a set of playback listeners on each playback change and stop polling before a
 * new source loads. Those playback listeners keep selectedResource current and start or stop
 * polling, with pollingStarted preventing a second start or stop. One TimeScheduler, set up in
 * init to call fetchLimits, is started and stopped around playback, and stopping also cancels the
 * latest fetch job.
 */
package com.selvoro.video.player.plugin.container.bitrateCap

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.internal.BitrateCapApi
import com.selvoro.video.player.internal.DependencyRegistry
import com.selvoro.video.player.internal.DispatcherProvider
import com.selvoro.video.player.internal.PlayerCoroutineScope
import com.selvoro.video.player.internal.PlayerOptionsProvider
import com.selvoro.video.player.internal.ResourceOrigin
import com.selvoro.video.player.internal.SelectedResource
import com.selvoro.video.player.internal.TimeScheduler
import com.selvoro.video.player.internal.VideoInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.log.Logger
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
class BitrateCapPlugin(
    container: Container,
    private val dispatcherProvider: DispatcherProvider =
        DependencyRegistry.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
    private val timeScheduler: TimeScheduler =
        DependencyRegistry.dependencies.getValue(TimeScheduler::class).invoke() as TimeScheduler,
    private val bitrateCapAPI: BitrateCapApi =
        DependencyRegistry.dependencies.getValue(BitrateCapApi::class).invoke() as BitrateCapApi,
    private val baseUrl: String = PlayerOptionsProvider.get(container.options).getHeimdallBaseUrl(),
) : ContainerPlugin(container, name = name) {

    @Keep
    companion object {
        /**
         * The factory passes only the container, so every other dependency comes from the
         * constructor defaults in DependencyRegistry and PlayerOptionsProvider.
         */
        val entry = PluginEntry.Container(name) { BitrateCapPlugin(it) }
        const val name = "bitrateCapPlugin"
        private const val TAG = name
        private const val ONE_SECOND_IN_MILLIS = 1000L
        /**
         * 10 * 60 * 1000 = 600000 ms.
         */
        private const val DEFAULT_POLLING_INTERVAL = 10 * 60 * ONE_SECOND_IN_MILLIS // 10 minutes
    }

    private var selectedResource: SelectedResource? = null
    private val playbackListenerIds = mutableListOf<String>()
    private var pollingStarted = false
    /**
     * Holds only the most recently launched fetch, so cancelAllTasks cancels that one coroutine.
     */
    private var job: Job? = null

    init {
        // Registers fetchLimits with the 10-minute interval once. startPolling and stopPolling
        // later start and stop this same scheduler.
        timeScheduler.schedule(DEFAULT_POLLING_INTERVAL) { fetchLimits() }
        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) { stopPolling() }
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChange() }
    }

    private fun cancelAllTasks() {
        job?.cancel()
    }

    internal fun fetchLimits() {
        Logger.debug(TAG, "fetchLimits: ${getPlayback()}")
        // Runs on the background dispatcher. Any exception from the fetch or from setBitrateCap is
        // logged and dropped, so a failed request does not end polling.
        job = PlayerCoroutineScope.launch(dispatcherProvider.background()) {
            try {
                // The playback is read inside the coroutine, so if the container has no playback
                // by then, the request is skipped.
                val playback = container.playback ?: return@launch
                val bitrateCap = bitrateCapAPI.fetchBitrateCap(
                    baseUrl = baseUrl,
                    i18nCode = selectedResource?.i18nCode(),
                )

                playback.setBitrateCap(
                    bitrateCap.limit()
                )
            } catch (e: Exception) {
                Logger.warning(TAG, "fetchError: ${e.message}")
            }
        }
    }

    private fun getPlayback(): Playback? {
        return container.playback
    }

    private fun handlePlaybackChange() {
        val playback = getPlayback() ?: return

        pollingStarted = false

        // Removes the listeners attached to the previous playback before attaching new ones, so
        // its events no longer change this plugin's state.
        stopPlaybackListeners()

        playbackListenerIds.addAll(
            listOf(
                listenTo(playback, com.selvoro.video.player.base.InternalEvent.DID_LOAD_RESOURCE.value) { updateVideoInfo(it) },
                listenTo(playback, InternalEvent.WILL_CHANGE_SOURCE.value) { updateResource(it, "newSource") },
                listenTo(playback, InternalEvent.DID_RENEW_RESOURCE.value) { updateResource(it, "resourcesRenewed") },

                // Polling
                listenTo(playback, Event.PLAYING.value) {
                    // Repeated PLAYING events do not fetch again while polling is already running.
                    if (shouldStartPolling()) {
                        startPolling()
                    }
                },
                listenTo(playback, Event.DID_PAUSE.value) { stopPolling() },
                listenTo(playback, Event.DID_STOP.value) { stopPolling() },
                listenTo(playback, Event.ERROR.value) { stopPolling() },
                listenTo(playback, Event.DID_COMPLETE.value) { stopPolling() },
            ),
        )
    }

    private fun shouldStartPolling(): Boolean {
        if (pollingStarted) {
            return false
        }

        val playback = getPlayback()
        // Polling needs both conditions. A null playback or a null resource gives false.
        return playback?.canCapBitrate == true &&
                selectedResource?.origin() == ResourceOrigin.GLOBO.value()
    }

    private fun startPolling() {
        Logger.debug(TAG, "startPolling: ${getPlayback()}")

        // Fetches right away instead of waiting a full interval, then starts the timer.
        fetchLimits()
        timeScheduler.start()
        pollingStarted = true
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
    }

    private fun stopPolling() {
        // Further stop events are ignored once polling is already off, such as DID_STOP after
        // ERROR.
        if (!pollingStarted) {
            return
        }

        Logger.debug(TAG, "stopPolling: ${getPlayback()}")

        cancelAllTasks()
        timeScheduler.stop()
        pollingStarted = false
    }

    private fun updateResource(bundle: Bundle?, key: String) {
        // A null bundle or a missing key clears selectedResource, and shouldStartPolling then
        // returns false.
        selectedResource = bundle?.getParcelable<SelectedResource>(key)
    }

    internal fun updateVideoInfo(bundle: Bundle?) {
        selectedResource = bundle?.getParcelable<VideoInfo>("videoInfo")?.resource()
    }

    override fun destroy() {
        timeScheduler.stop()
        super.destroy()
    }
}
