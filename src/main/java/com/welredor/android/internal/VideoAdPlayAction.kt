/*
 * Resumes or starts a video ad's tracking at an optional position inside the holder's launch,
 * after logging and marking the app active.
 */
package com.welredor.android.internal

internal class VideoAdPlayAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val positionMs: Long?,
    private val viewId: String
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            // With positionMs null the suffix becomes empty, giving "(id: abc)"; with 1500 it
            // gives "(id: abc, position: 1500)".
            holder.logger.log { "Video ad played (id: $viewId${positionMs?.let { ", position: $positionMs" }.orEmpty()})" }
            holder.appStateHolder.markActive()
            impl.tracker.play(positionMs)
        }
    }
}
