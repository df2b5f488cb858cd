/*
 * Tracks a single ad playback by building an AdPlayer through the injected factory when the
 * tracker is constructed. It forwards play, pause, completion and custom events to that player. A
 * PlaybackState turns positions from positionProvider into progress fractions that go back to the
 * player. Every public method runs inside synchronized(trackerLock), so calls from different
 * threads run one at a time. Page visibility and network recovery are fixed values, while the
 * media-session flag comes from configuration.
 */
package com.welredor.android

import clientinfo.ClientInfoProvider
import com.welredor.android.config.ConfigurationProvider
import com.welredor.android.event.api.model.ClientInfo
import eventproperties.toEventProperties
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class AdTrackerImpl(
    durationMs: Long,
    private val adId: String,
    clientInfoProvider: ClientInfoProvider,
    private val adProperties: AdTracker.AdProperties?,
    analyticsEventBuilder: AnalyticsEventBuilder,
    properties: EventProperties?,
    sessionId: String?,
    private val placementId: String,
    viewId: String?,
    userId: String?,
    configurationProvider: ConfigurationProvider,
    timeoutMs: Long,
    private val positionProvider: () -> Long,
    playerFactory: (
        isPageVisible: Single<Boolean>,
        onNetworkBackUp: Single<Long>,
        isMediaSessionTrackingEnabled: Single<Boolean>,
        sessionId: String?,
        viewId: String?,
        userId: String?,
        clientInfo: ClientInfo,
        analyticsEventBuilder: AnalyticsEventBuilder,
        adLock: AdLock,
        eventProperties: EventProperties?,
        positionProvider: () -> Long,
    ) -> AdPlayer
): AdTracker {

    private val isPageVisible = Single.just(true)
    private val onNetworkBackUp = Single.just(0L)
    /**
     * Uses the first configuration value's flag. If nothing arrives within timeoutMs, the stream
     * fails, or it completes empty, the flag is false.
     */
    private val isMediaSessionTrackingEnabled = configurationProvider.observe()
        .map { it.mediaSessionTrackingEnabled }
        .timeout(timeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation())
        .onErrorReturnItem(false)
        .first(false)

    private val clientInfo = clientInfoProvider.clientInfo()
    /**
     * The player gets its own AdLock object for adId, separate from trackerLock. It also gets the
     * ad properties merged with the caller's properties.
     */
    private val scopedTracker = playerFactory(
        isPageVisible,
        onNetworkBackUp,
        isMediaSessionTrackingEnabled,
        sessionId,
        viewId,
        userId,
        clientInfo,
        analyticsEventBuilder,
        AdLock(adId),
        EventProperties.merge(adProperties?.toEventProperties(), properties),
        positionProvider
    )
    /**
     * Each play, pause or stop replaces this state with the one it returns.
     */
    private var playbackState: PlaybackState = PlaybackState.Idle.Progress(0, 0)
    private val trackerLock = AdLock(adId)
    private val eventProperties = EventProperties.merge(adProperties?.toEventProperties(), properties)
    /**
     * A negative duration is clamped to 0, and updateProgress then skips every report.
     */
    private val durationMs = durationMs.coerceAtLeast(0)

    /**
     * The early return on zero avoids division by zero. The position is clamped to [0, durationMs]
     * first, so with durationMs 30000 a position of 45000 reports 1.0 and −5 reports 0.0.
     */
    private fun updateProgress(position: Long) {
        if (durationMs == 0L) return
        val progress = position.coerceIn(0..durationMs).toFloat() / durationMs
        if (progress > 1f || progress < 0f) {
            // Only progress within [0, 1] is reported
            return
        }
        scopedTracker.setProgress(progress)
    }

    /**
     * The state is stopped before the player is closed, so any progress reported by stop reaches
     * the player while it is still open.
     */
    override fun completion() {
        synchronized(trackerLock) {
            playbackState =
                playbackState.stop(positionProvider(), ::updateProgress)
            scopedTracker.close()
        }
    }

    /**
     * The player is resumed first, and any progress reported by the state change arrives after the
     * resume.
     */
    override fun play(viewabilityPercentage: Long?) {
        synchronized(trackerLock) {
            scopedTracker.resume()
            playbackState =
                playbackState.play(viewabilityPercentage, positionProvider(), ::updateProgress)
        }
    }

    /**
     * Only the caller's properties are passed here. The merged ad properties are not added.
     */
    override fun trackEvent(name: String, properties: EventProperties?) {
        synchronized(trackerLock) {
            scopedTracker.sendEvent(name, properties)
        }
    }

    /**
     * Here the player is paused before the state records the pause position.
     */
    override fun pause() {
        synchronized(trackerLock) {
            scopedTracker.pause()
            playbackState =
                playbackState.pause(positionProvider(), ::updateProgress)
        }
    }
}
