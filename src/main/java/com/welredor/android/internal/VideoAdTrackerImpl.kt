/*
 * Wraps AdTrackerImpl for video ads. It fixes the event names, a 500 ms debounce and wall-clock
 * time, and uses the ad id as placement id. The action classes read the public tracker for play,
 * pause, stop and tracking, and call logEvent beforehand. Construction itself logs a "VideoAdView"
 * event.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.scopedTrackerFactory

class VideoAdTrackerImpl(
    adId: String,
    private val trackerContext: TrackerContextHolder,
    durationMs: Long,
    adProperties: AdTracker.AdProperties?,
    eventProperties: EventProperties?,
    customEventProperties: EventProperties?
) : AdTracker {

    /**
     * Declared before init, so the tracker already exists when the view is logged.
     */
    val tracker = AdTrackerImpl(
        adDuration = durationMs,
        placementId = adId,
        baseTracker = trackerContext.eventTracker,
        properties = adProperties,
        contextualTracker = ContextualEventTracker(trackerContext.contextualTracker),
        eventProperties = eventProperties,
        viewEventName = "VideoAdView",
        viewEventClickName = "VideoAdClicked",
        viewEventEngagementName = "VideoAdEngagement",
        viewEventCompletionName = "VideoAdCompletion",
        configProvider = trackerContext.configProvider,
        debounceAdEventMillis = 500L,
        currentTimeProvider = { System.currentTimeMillis() },
        scopedTrackerFactory = scopedTrackerFactory
    )

    /**
     * Runs on every construction, so each new instance logs one view and marks the app active.
     */
    init {
        logEvent(
            viewId = adId,
            eventName = "VideoAdView",
            eventProperties = EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
        )
    }

    /**
     * Only writes a log line and marks the app active; sending the event is left to separate
     * trackEvent calls on tracker.
     */
    fun logEvent(viewId: String, eventName: String, eventProperties: EventProperties?) {
        // With null properties, the let yields null and the template prints "null" on that line.
        // Otherwise it prints "properties: …". trimMargin strips the leading "|" markers.
        trackerContext.logger.log { "Video ad event tracked (id: $viewId)\n|name: $eventName\n|${eventProperties?.let { "properties: $it" }}\n".trimMargin() }
        trackerContext.appStateHolder.markActive()
    }
}
