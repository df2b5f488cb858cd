/*
 * Logs and tracks a video ad event that has only a name and no properties. It runs inside the
 * holder's launch.
 */
package com.welredor.android.internal

internal class VideoAdTrackAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String,
    private val eventName: String
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            impl.logEvent(viewId, eventName, null)
            impl.tracker.trackEvent(eventName, eventProperties = null)
        }
    }
}
