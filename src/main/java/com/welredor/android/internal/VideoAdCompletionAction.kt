/*
 * Handles the end of a video ad inside the holder's launch. It logs the completion, marks the app
 * active, stops the ad tracker and then notifies the holder.
 */
package com.welredor.android.internal

internal class VideoAdCompletionAction(
    private val holder: TrackerContextHolder,
    private val impl: VideoAdTrackerImpl,
    private val viewId: String
) : () -> Unit {

    override fun invoke() {
        holder.launch {
            holder.logger.log { "Video ad completion (id: $viewId)" }
            holder.appStateHolder.markActive()
            // Stopping happens before the holder is told of completion.
            impl.tracker.stop()

            synchronized(holder) {
                // comparison only; nothing is cleared
                impl == null
            }
            holder.onVideoAdCompleted()
        }
    }
}
