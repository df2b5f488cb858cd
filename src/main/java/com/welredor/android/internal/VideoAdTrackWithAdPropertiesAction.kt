/*
 * Logs and tracks a named video ad event with ad properties, inside the holder's launch. The log
 * and the tracked event take their ad properties from different objects.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker

internal class VideoAdTrackWithAdPropertiesAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String,
    private val eventName: String,
    private val adProperties: AdTracker.AdProperties?
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            // The log uses the adProperties given to this action.
            impl.logEvent(viewId, eventName, adProperties?.toEventProperties())
            // The tracked properties come from the tracker's own adProperties, not from this
            // action's constructor value.
            impl.tracker.trackEvent(
                eventName = eventName,
                eventProperties = impl.tracker.adProperties?.toEventProperties()
            )
        }
    }
}
