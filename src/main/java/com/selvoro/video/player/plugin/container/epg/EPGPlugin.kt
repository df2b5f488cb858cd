/*
 * Tracks which live program is playing during live playback, by fetching a program schedule for
 * the current transmission and broadcasting a container event whenever the program at the playback
 * position changes. Each time the container switches playback, it swaps its listeners over to the
 * new playback. On that playback, loading a resource resets state and reads the transmission id,
 * will-play requests the schedule, and position updates and seeks look up the program at the
 * current time. The schedule is fetched on the IO scope and stored on the main dispatcher only if
 * the transmission id has not changed meanwhile.
 */
package com.selvoro.video.player.plugin.container.epg

import android.os.Bundle

import androidx.annotation.Keep

import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.internal.CoroutineScopes
import com.selvoro.video.player.internal.DependencyRegistry
import com.selvoro.video.player.internal.EpgApi
import com.selvoro.video.player.internal.EpgApiImpl
import com.selvoro.video.player.internal.HttpClient
import com.selvoro.video.player.internal.LiveProgram
import com.selvoro.video.player.internal.LiveProgramJsonAdapter
import com.selvoro.video.player.internal.LiveScheduleJsonAdapter
import com.selvoro.video.player.internal.PlayerCoroutineScope
import com.selvoro.video.player.internal.ProgramSchedule
import com.selvoro.video.player.internal.VideoInfo2
import com.selvoro.video.player.internal.asDvrOrNull

import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
internal class EPGPlugin(
    container: Container,
    private val epgApi: EpgApi,
    private val dispatcherProvider: CoroutineScopes =
        DependencyRegistry.dependencies.getValue(CoroutineScopes::class)() as CoroutineScopes,
) : ContainerPlugin(container, name = EPGPlugin.name) {

    /**
     * Throttle step for position updates, compared against playback currentTime values.
     */
    private val sixtySeconds = 60L
    private val thirtyMinutesInSeconds = 1800L
    private val playbackListenerIds = ArrayList<String>()
    private var transmissionId: Int? = null
    private var epg: ProgramSchedule? = null
    private var currentLiveProgram: LiveProgram? = null
    /**
     * Starting at 0, a position of 30 passes neither check in handlePositionUpdate, so the first
     * lookup waits until the position reaches 60.
     */
    private var lastValidPositionTimestamp: Long = 0

    @Keep
    companion object {
        const val name = "epgPlugin"
        val entry = PluginEntry.Container(
            name,
            { container ->
                val liveProgramJsonAdapter = LiveProgramJsonAdapter()
                val liveScheduleJsonAdapter = LiveScheduleJsonAdapter(liveProgramJsonAdapter)
                val httpClient = DependencyRegistry.dependencies.getValue(HttpClient::class)() as HttpClient
                val epgApi = EpgApiImpl(liveScheduleJsonAdapter, httpClient)
                EPGPlugin(container, epgApi)
            },
        )
    }

    init {
        // Registered once on the container. Playback listeners are rebuilt in handlePlaybackChange
        // because the playback object can be replaced.
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) {
            handlePlaybackChange()
        }
    }

    // ---- Public overrides ----
    override fun destroy() {
        nullifyState()
        stopPlaybackEvents()
        super.destroy()
    }

    // ---- Private playback handlers ----

    private fun handlePlaybackChange() {
        // Old listener ids are released first so events from a previous playback are no longer
        // handled.
        stopPlaybackEvents()
        container.playback?.apply {
            playbackListenerIds.addAll(playbackEventList(this))
        }
    }

    private fun handleSeek() {
        // Seeks look up the program at once, without the sixty-step throttle, and leave
        // lastValidPositionTimestamp unchanged.
        container.playback?.currentTime?.toLong().let {
            if (it == null) return
            updateCurrentLiveProgramFromTimestamp(it)
        }
    }

    private fun handlePositionUpdate() {
        val currentPositionTimestamp = container.playback?.asDvrOrNull()?.currentTime?.toLong() ?: return
        // Runs on a forward jump of at least sixty or on any backward move. With a last value of
        // 1000, 1059 is skipped while 1060 and 900 both update.
        if (currentPositionTimestamp - lastValidPositionTimestamp >= sixtySeconds ||
            currentPositionTimestamp < lastValidPositionTimestamp
        ) {
            lastValidPositionTimestamp = currentPositionTimestamp
            updateCurrentLiveProgramFromTimestamp(currentPositionTimestamp)
            // After the program lookup, this checks whether the stored schedule still covers the
            // position and refetches if not.
            ensureEPGConsistency()
        }
    }

    private fun handleVideoInfoFromBundle(bundle: Bundle) {
        // Without a "videoInfo" entry, transmissionId stays null, so requestEPG does nothing until
        // a resource carrying one is loaded.
        val videoInfo = bundle.getParcelable<VideoInfo2>("videoInfo")
        videoInfo?.let {
            transmissionId = it.transmissionId
        }
    }

    // ---- Playback event registration ----

    private fun playbackEventList(playback: Playback) = listOf(
        listenTo(playback, com.selvoro.video.player.base.InternalEvent.DID_LOAD_RESOURCE.value) { args ->
            args?.let {
                // State is reset before the new id is read, so a schedule or program from the
                // previous resource is never matched against the new one.
                nullifyState()
                handleVideoInfoFromBundle(it)
            }
        },
        listenTo(playback, Event.WILL_PLAY.value) {
            takeVideoTypeIsLive {
                requestEPG()
            }
        },
        listenTo(playback, Event.DID_UPDATE_POSITION.value) {
            takeVideoTypeIsLive {
                handlePositionUpdate()
            }
        },
        listenTo(playback, Event.DID_SEEK.value) {
            takeVideoTypeIsLive {
                handleSeek()
            }
        },
    )

    // ---- EPG suport functions ----

    private fun takeVideoTypeIsLive(block: () -> Unit) =
        takeIf { container.playback?.mediaType == Playback.MediaType.LIVE }?.run {
            block()
        }

    private fun getDvrWindowEndTime(): Long? {
        // A NaN duration makes the window end unknown, so callers skip the request.
        val duration = container.playback?.duration
            ?.toDouble()
            ?.takeIf { !it.isNaN() }
            ?: return null
        val currentDate = container.playback?.asDvrOrNull()?.currentDate ?: return null
        // Example: currentDate 1000 plus duration 3600 gives an end of 4600.
        return currentDate + duration.toLong()
    }

    private fun getDvrWindowStartTime(): Long? {
        return container.playback?.asDvrOrNull()?.currentDate
    }

    private fun takeOneMinutePassedSinceLastPositionUpdate(block: (Long) -> Unit) =
        container.playback?.asDvrOrNull()?.currentTime?.toLong()?.takeIf {
            it - lastValidPositionTimestamp >= sixtySeconds
        }?.run {
            lastValidPositionTimestamp = toLong()
            block(lastValidPositionTimestamp)
        }

    private fun takeTimeWindowExist(block: (LongRange) -> Unit) {
        val startDate = getDvrWindowStartTime()?.removeSecondsFromTimestamp()
        val endDate = getDvrWindowEndTime()?.plus(thirtyMinutesInSeconds)?.removeSecondsFromTimestamp()

        if (startDate != null && endDate != null) {
            block(LongRange(start = startDate, endInclusive = endDate))
        }
    }

    // Requests a new EPG when there is none, or when the position has reached
    // the last program's end time minus the schedule's window length.
    private fun ensureEPGConsistency() {
        epg?.run {
            val currentTime = container.playback?.asDvrOrNull()?.currentTime?.toLong()
            // Example: with a last program ending at 5000 and windowLength 1800, a new schedule is
            // requested once currentTime reaches 3200.
            if (currentTime != null && lastProgram.endTime - windowLength <= currentTime) {
                requestEPG()
            }
        } ?: requestEPG()
    }

    private fun requestEPG() {
        // Inside apply, this refers to the transmission id captured at request time, which the
        // result check later relies on.
        transmissionId?.apply {
            val startDate = getDvrWindowStartTime()?.removeSecondsFromTimestamp()
            // The end is padded by thirtyMinutesInSeconds and both bounds are truncated, e.g. a
            // start of 1000 becomes 960 and an end of 4600 becomes 6360.
            val endDate = getDvrWindowEndTime()?.plus(thirtyMinutesInSeconds)?.removeSecondsFromTimestamp()

            if (startDate != null && endDate != null) {
                val requestWindow = LongRange(start = startDate, endInclusive = endDate)
                PlayerCoroutineScope.launch(dispatcherProvider.ioScope.coroutineContext) {
                    // Fetch failures are swallowed. The old schedule (or none) stays in place and
                    // a later position update can request again.
                    runCatching {
                        val schedule = epgApi.fetchSchedule(this@apply, requestWindow)
                        withContext(Dispatchers.Main) {
                            // A response for a transmission that was replaced or reset while
                            // fetching is dropped.
                            if (transmissionId == this@apply) epg = schedule
                        }
                    }
                }
            }
        }
    }

    /**
     * Truncates to a multiple of 60, e.g. 125 becomes 120.
     */
    private fun Long.removeSecondsFromTimestamp() = this - (this % 60)

    private fun updateCurrentLiveProgramFromTimestamp(currentPositionTimestamp: Long) {
        // A found program is broadcast only if it differs from the current one, but a missing
        // schedule or no program at that time broadcasts null on every call.
        epg
            ?.findProgramAt(currentPositionTimestamp)
            ?.let(this::ensureLiveProgramChangedBeforeBroadcast)
            ?: broadcastLiveProgramUpdatedEvent(null)
    }

    private fun ensureLiveProgramChangedBeforeBroadcast(liveProgram: LiveProgram) {
        if (liveProgram != currentLiveProgram) {
            broadcastLiveProgramUpdatedEvent(liveProgram)
        }
    }

    private fun broadcastLiveProgramUpdatedEvent(currentProgram: LiveProgram?) {
        // Stored before triggering so the next comparison in
        // ensureLiveProgramChangedBeforeBroadcast uses the last broadcast value.
        this.currentLiveProgram = currentProgram
        val bundle = Bundle()
        bundle.putParcelable(InternalEventData.CURRENT_LIVE_PROGRAM.value, currentProgram)
        container.trigger(
            com.selvoro.video.player.base.InternalEvent.DID_CHANGE_CURRENT_PROGRAM.value,
            bundle,
        )
    }

    private fun nullifyState() {
        transmissionId = null
        epg = null
        currentLiveProgram = null
        lastValidPositionTimestamp = 0
    }

    private fun stopPlaybackEvents() {
        playbackListenerIds.forEach { stopListening(it) }
        // Clearing the list keeps a later call from stopping the same ids twice.
        playbackListenerIds.clear()
    }
}
