/*
 * Logs and tracks a named video ad event that carries both ad and custom properties, inside the
 * holder's launch. The logged and tracked property sets are built from different sources.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties

internal class VideoAdTrackWithAdAndCustomPropertiesAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String,
    private val eventName: String,
    private val adProperties: AdTracker.AdProperties?,
    private val customProperties: EventProperties?
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            // The log uses this action's own adProperties, passed first to merge, with
            // customProperties second.
            impl.logEvent(
                viewId,
                eventName,
                EventProperties.merge(adProperties?.toEventProperties(), customProperties)
            )

            // The tracked event instead reads adProperties from the tracker, and passes
            // customProperties first.
            impl.tracker.trackEvent(
                eventName = eventName,
                EventProperties.merge(customProperties, impl.tracker.adProperties?.toEventProperties())
            )
        }
    }
}
