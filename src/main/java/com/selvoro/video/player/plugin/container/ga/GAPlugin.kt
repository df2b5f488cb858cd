/*
 * Turns player and container events into analytics hits, sending each tracked action through both
 * a GA3 tracker and a GA4 service. Container listeners are registered at construction; each
 * playback change drops every listener and re-registers them on the new playback and the
 * container. A shared PlaybackMetricsTracker holds the per-video state (media info, timers, seek,
 * buffering and milestone data) that the event handlers update and that both payload builders
 * read. Events are only sent while media info is present, so a load or offline parse must fill it
 * first. A periodic handler checks progress for one-minute milestones once playback first starts.
 */
package com.selvoro.video.player.plugin.container.ga

import android.os.Bundle

import androidx.annotation.Keep

import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerEventData
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent
import com.selvoro.video.player.internal.AbstractTracker
import com.selvoro.video.player.internal.DependencyRegistry
import com.selvoro.video.player.internal.GA4Service
import com.selvoro.video.player.internal.GAServiceOptionsMapper
import com.selvoro.video.player.internal.Ga4EventBuilder
import com.selvoro.video.player.internal.LiveProgram
import com.selvoro.video.player.internal.Logger
import com.selvoro.video.player.internal.MissingVideoInfoException
import com.selvoro.video.player.internal.PausableTimer
import com.selvoro.video.player.internal.PlatformInfo
import com.selvoro.video.player.internal.PlaybackMetricsTracker
import com.selvoro.video.player.internal.VideoInfo2
import com.selvoro.video.player.internal.VideoInfoParser
import com.selvoro.video.player.internal.addParams
import com.selvoro.video.player.internal.andySystemClock
import com.selvoro.video.player.internal.fillDimensions
import com.selvoro.video.player.internal.fillMetrics
import com.selvoro.video.player.internal.fillParams
import com.selvoro.video.player.internal.gaExtras

import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.periodicTimer.PeriodicTimeElapsedHandler
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

/**
 * The clock supplies the time source passed into the GA3 parameter builder; the factory leaves it
 * at its default.
 */
@Keep
internal open class GAPlugin(
    container: Container,
    private var clock: () -> Long = ::andySystemClock,
    private val gaService: AbstractTracker,
    private val gA4Service: GA4Service,
    private val platformInfo: PlatformInfo
) : ContainerPlugin(container, name = name) {

    @Keep
    companion object {
        const val name = "GAPlugin"
        /**
         * The entry registers this plugin under its name with the private factory that builds its
         * real dependencies.
         */
        val entry = PluginEntry.Container(name, GAPluginFactory)
        private const val TAG = "GAPlugin-GA4"
    }

    /**
     * Started only on the first PLAYING of a session and cancelled in destroy; each tick runs the
     * milestone check.
     */
    internal val progressElapsedHandler = PeriodicTimeElapsedHandler(200) { this.onProgressUpdate() }
    private var session = PlaybackMetricsTracker(container)
    /**
     * Set from current-program events, cleared on every source load and on destroy, and passed to
     * both the GA3 and GA4 builders.
     */
    private var liveProgram: LiveProgram? = null

    /**
     * True once media info has been set from a resource load or an offline parse; notify sends
     * nothing while it is false.
     */
    val active get() = session.media != null

    init {
        handleContainerEvents()
    }

    /**
     * Builds a slash-joined label of position, the three timer and milestone values, playback
     * state, seek flag, duration and the action, then logs it and sends it as a player event
     * marked as interactive.
     */
    private fun notifyError(action: String, videoInfo: VideoInfo2, isLive: Boolean) {
        val label =
            "$isLive/${session.position}/${session.primaryTimerValue}/${session.secondaryTimerValue}/${session.milestoneMinute}/${container.playback?.state}/${session.isSeekEnded}/${videoInfo.duration}/$action/43.0.0"
        Logger.logError(name, label)

        gaService.createMetricsCollector()
            .setLabel(label)
            .setNonInteraction(false)
            .build()
            .run { gaService.trackPlayerEvent(this) }
    }

    /**
     * Any media-type change to something other than AD, including when there is no playback, ends
     * the ad buffer state.
     */
    private fun checkIfAdIsCompleted() {
        val currentMediaType = container.playback?.mediaType
        if (currentMediaType != Playback.MediaType.AD) {
            onAdComplete()
        }
    }

    private fun cleanLiveProgram() {
        liveProgram = null
    }

    /**
     * Only offline sessions parse media info from the container options; a parse failure is logged
     * and leaves the current media value unchanged.
     */
    private fun configureOffLineMetaData() {
        if (session.isOffline) {
            try {
                session.media = VideoInfoParser.parse(container.options)
            } catch (e: MissingVideoInfoException) {
                Logger.logError(
                    name,
                    e.message ?: "Cannot get Video Info from Options"
                )
            }
        }
    }

    /**
     * Also called from handlePlaybackChanged, because stopListening there removes these container
     * listeners too.
     */
    private fun handleContainerEvents() {
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChanged() }
        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) { resetVideoInfoAndUserInfo(container) }
        // Flushes the GA3 tracker and queued GA4 events, then drops the program so an old one is
        // not reported for the new source.
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value) {
            handlePendingEvents()
            cleanLiveProgram()
        }
        listenTo(container, PlayerEvent.DID_SHOW_SKIP_BUTTON.value) { handleSkipButtonDisplayed(it) }
        listenTo(container, PlayerEvent.SKIP_BUTTON_CLICKED.value) { handleSkipButtonClicked(it) }
        listenTo(container, PlayerInternalEvent.DID_CHANGE_CURRENT_PROGRAM.value) { handleEPGProgram(it) }
        listenTo(container, PlayerEvent.START_OVER_BUTTON_CLICKED.value) {
            session.markStartOverClicked()
        }
        listenTo(container, PlayerEvent.WILL_SKIP_RECAP.value) {
            session.markRecapSkipped()
        }
        listenTo(container, PlayerInternalEvent.DID_QUICK_SEEK.value) {
            session.markQuickSeek()
        }
    }

    private fun handleEPGProgram(bundle: Bundle?) {
        liveProgram = bundle?.get(InternalEventData.CURRENT_LIVE_PROGRAM.value) as LiveProgram?
    }

    private fun handlePendingEvents() {
        gaService.release()
        gA4Service.sendPendingEvents()
    }

    /**
     * The options-update listener is only added here, so option changes are not handled before the
     * first playback change.
     */
    private fun handlePlaybackChanged() {
        stopListening()
        container.playback?.let { playback ->
            listenTo(playback, PlayerInternalEvent.DID_LOAD_RESOURCE.value) { onVideoLoad(it) }
            listenTo(playback, Event.PLAYING.value) { onPlay() }
            listenTo(playback, Event.STALLING.value) { onLoading() }
            listenTo(playback, Event.WILL_SEEK.value) { onSeek(true) }
            listenTo(playback, Event.DID_SEEK.value) { onSeek(false) }
            listenTo(playback, Event.DID_PAUSE.value) { onPause() }
            listenTo(playback, Event.DID_COMPLETE.value) { onComplete() }
            listenTo(playback, Event.WILL_STOP.value) { onStop() }
            listenTo(playback, Event.ERROR.value) { onError() }
            listenTo(playback, Event.DID_LOOP.value) { onVideoLoop() }
            listenTo(playback, PlayerEvent.WILL_PLAY_AD.value) { onPlayAd() }
            listenTo(playback, PlayerEvent.DFP_DID_REMOVE_AD_CONTENT.value) { onAdComplete() }
            listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) { checkIfAdIsCompleted() }
        }
        handleContainerEvents()
        listenTo(container, InternalEvent.DID_UPDATE_OPTIONS.value) { updateOptions() }
    }

    /**
     * Only the recap and opening skip labels are recorded; any other label, a missing label or a
     * non-string value is ignored.
     */
    private fun handleSkipButtonClicked(bundle: Bundle?) {
        val skipButtonLabel = bundle?.get(PlayerEventData.SKIP_BUTTON_LABEL.value) as? String
        skipButtonLabel?.let { label ->
            when (label) {
                "skipRecapButton" -> session.markSkipRecapClicked()
                "skipOpeningButton" -> session.markSkipOpeningClicked()
            }
        }
    }

    private fun handleSkipButtonDisplayed(bundle: Bundle?) {
        val skipButtonLabel = bundle?.get(PlayerEventData.SKIP_BUTTON_LABEL.value) as? String
        skipButtonLabel?.let { label ->
            when (label) {
                "skipRecapButton" -> session.markSkipRecapDisplayed()
                "skipOpeningButton" -> session.markSkipOpeningDisplayed()
            }
        }
    }

    /**
     * Missing keys or a null bundle set both fields to null, which turns the plugin inactive until
     * media info arrives again.
     */
    fun onVideoLoad(bundle: Bundle?) {
        session.media = bundle?.getParcelable("videoInfo")
        session.info = bundle?.getParcelable("userInfo")
    }

    /**
     * Nothing is sent and no timer changes while media info is null. After both sends, the
     * action's flags choose the follow-up: a new loading timer, a primary timer reset, or clearing
     * the seek-ended flag.
     */
    private fun notify(action: GAAction) {
        session.media?.let {
            notifyGA3(action)
            notifyGA4(action)

            if (action.trackLoading) {
                session.setTimer(PausableTimer())
            }
            if (action.trackSecondsWatched) {
                session.primaryTimer.reset()
            }
            if (action.trackSeek) {
                session.setSeekEnded(false)
            }
        }
    }

    private fun notifyGA3(action: GAAction) {
        // Dimensions, metrics, parameters and the container's extra GA values are chained onto one
        // session handler before building the hit.
        val params = gaService.createSessionHandler().fillDimensions(
            applicationContext,
            session,
            container.options,
            liveProgram,
            platformInfo
        )
            .fillMetrics(action, session)
            .fillParams(applicationContext, action, session, container.options, clock)
            .addParams(container.gaExtras)
            .build()
        Logger.log(
            "$name-GA3-Params",
            params.toString()
        )

        gaService.trackEvent(params)
    }

    private fun notifyGA4(action: GAAction) {
        // Any exception from building or sending the GA4 payload is logged and swallowed, so a GA4
        // failure does not stop the GA3 hit already sent.
        try {
            val ga4EventPayload = Ga4EventBuilder(
                applicationContext,
                action,
                container.options,
                session,
                liveProgram,
                platformInfo
            )
            val payload = ga4EventPayload.buildPayload()
            Logger.log("$TAG-Params", payload.toString())
            gA4Service.send(payload)
        } catch (e: Exception) {
            Logger.logError(
                TAG,
                "Unable to send the event to Google Analytics 4: ".plus(e.message)
            )
        }
    }

    private fun onAdComplete() {
        session.onBufferEnd()
    }

    private fun onComplete() {
        // COMPLETE is sent only when the session has started and isStarted is false; onStop uses
        // the same guard for END.
        if (session.isSessionStarted && !session.isStarted) {
            notify(GAAction.COMPLETE)
            session.onStart()
        }
    }

    private fun onError() {
        // Unlike onStop, this does not require isSessionStarted, so an error before the first play
        // can still send END.
        if (!session.isStarted) {
            notify(GAAction.END)
            session.onStart()
        }
    }

    private fun onLoading() {
        if (!session.isBuffering) {
            session.onAdStart()
        }
    }

    private fun onPause() {
        // Pauses during buffering or before the session starts are neither recorded nor sent.
        if (!session.isBuffering && session.isSessionStarted) {
            session.onPause()
            notify(GAAction.PAUSE)
        }
    }

    private fun onPlay() {
        if (!session.isBuffering) {
            session.onResume()

            // The first PLAYING of a session starts the milestone checks and sends START; later
            // ones send PLAY. Nothing runs while buffering.
            val newAction = if (session.isSessionStarted) {
                GAAction.PLAY
            } else {
                progressElapsedHandler.start()
                session.setSessionStarted(true)
                GAAction.START
            }
            notify(newAction)
        }
    }

    private fun onPlayAd() {
        // The pause path runs before onBufferStart; onAdComplete and a change to non-AD media call
        // onBufferEnd.
        if (!session.isPaused) onPause()
        session.onBufferStart()
    }

    private fun onProgressUpdate() {
        val state = container.playback?.state
        // Milestones are only checked while actively playing: not buffering, session started and
        // playback in the PLAYING state.
        if (!session.isBuffering && session.isSessionStarted && state == Playback.State.PLAYING) {
            verifyMilestone()
        }
    }

    /**
     * Seek start and end are recorded only outside buffering and after the session has started.
     */
    private fun onSeek(startSeek: Boolean) {
        if (!session.isBuffering && session.isSessionStarted) {
            session.setSeekState(startSeek)
        }
    }

    private fun onStop() {
        if (session.isSessionStarted && !session.isStarted) {
            notify(GAAction.END)
            session.onStart()
        }
    }

    /**
     * Resetting the milestone lets a looped video send the same minute milestones again.
     */
    private fun onVideoLoop() {
        session.milestoneMinute = 0
    }

    /**
     * For VIDEO_ID and DRM sources the existing media and user info are kept across the load;
     * other types clear both before the offline parse.
     */
    private fun resetVideoInfoAndUserInfo(container: Container) {
        val mimeType = container.options.mimeType
        val hasLessInformation = mimeType == PlayerMimeType.VIDEO_ID.value
                || mimeType == PlayerMimeType.DRM.value
        if (!hasLessInformation) {
            session.media = null
            session.info = null
        }
        configureOffLineMetaData()
    }

    /**
     * Reloads the start-at option, refreshes the user agent from the container and retries offline
     * media parsing.
     */
    private fun updateOptions() {
        session.loadStartAtOption()
        gaService.setProductUserAgent(GAServiceOptionsMapper.getProductUserAgent(container))
        configureOffLineMetaData()
    }

    // Sends a milestone event once for every full minute of playback.
    private fun verifyMilestone() {
        val position = session.position
        // Only exact multiples of 60 from 60 on pass; for example 90 returns here and 120
        // continues as minute 2.
        if (position < 60 || position % 60 != 0) {
            return
        }
        val minute = (position / 60).toInt()
        // Ticks come more often than the position changes, so comparing with the stored minute
        // keeps one minute from being sent twice.
        if (minute != session.milestoneMinute) {
            session.media?.let {
                // If the previous milestone minute is already past the duration in minutes, a
                // diagnostic error is sent before the new milestone.
                if (session.milestoneMinute > session.duration / 60) {
                    notifyError("position", it, session.isLive)
                }
            }
            session.milestoneMinute = minute
            notify(GAAction.MILESTONE)
        }
    }

    /**
     * The handler is cancelled before the session reset, so no progress tick runs on cleared
     * state.
     */
    override fun destroy() {
        cleanLiveProgram()
        progressElapsedHandler.cancel()
        gaService.clearTrackers()
        session.reset()
        super.destroy()
    }

    /**
     * Builds the trackers from the application context and the container, and reads PlatformInfo
     * from the dependency registry, cast to PlatformInfo.
     */
    private object GAPluginFactory : (Container) -> ContainerPlugin {
        override fun invoke(container: Container): ContainerPlugin = GAPlugin(
            container,
            gaService = AbstractTracker.create(
                BaseObject.applicationContext,
                container
            ),
            gA4Service = GA4Service(container),
            platformInfo = DependencyRegistry.dependencies.getValue(PlatformInfo::class).invoke() as PlatformInfo,
        )
    }

}
