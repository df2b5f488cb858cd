/*
 * Records a click on a video ad: the work is queued through the holder's launch. It merges the ad
 * and custom properties, logs the click under the fixed name "VideoAdClicked", and then tracks it
 * on the underlying ad tracker.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties

internal class VideoAdClickAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String,
    private val adProperties: AdTracker.AdProperties?,
    private val customEventProperties: EventProperties?
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            // Either input may be null; both are handed to merge as they are.
            val eventProperties = EventProperties.merge(
                adProperties?.toEventProperties(), customEventProperties
            )
            // The log and the tracked event both carry the click's ad plus custom properties.
            impl.logEvent(viewId, "VideoAdClicked", eventProperties)
            // The tracked event name comes from the tracker's configured click name, which
            // VideoAdTrackerImpl sets to "VideoAdClicked", so it matches the logged name.
            val tracker = impl.tracker
            tracker.trackEvent(tracker.viewEventClickName, eventProperties)
        }
    }
}
