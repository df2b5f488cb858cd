/*
 * Pauses a video ad's tracking inside the holder's launch, after logging the pause and marking the
 * app active.
 */
package com.welredor.android.internal

internal class VideoAdPauseAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            holder.logger.log { "Video ad paused (id: $viewId)" }
            holder.appStateHolder.markActive()
            impl.tracker.pause()
        }
    }
}
