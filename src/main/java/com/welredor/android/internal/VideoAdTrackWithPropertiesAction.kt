/*
 * Logs a named video ad event and tracks it with the same caller-supplied properties, which may be
 * null, inside the holder's launch.
 */
package com.welredor.android.internal

import com.welredor.android.EventProperties

internal class VideoAdTrackWithPropertiesAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String,
    private val eventName: String,
    private val properties: EventProperties?
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            impl.logEvent(viewId, eventName, properties)
            impl.tracker.trackEvent(eventName, properties)
        }
    }
}
