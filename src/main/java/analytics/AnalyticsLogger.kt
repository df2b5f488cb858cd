package analytics

import android.util.Log

/**
 * The video content SDK's analytics: each event, with the page (the playlist's title or the video's
 * address) it happened on, is logged under the tag "VideoContent".
 */
object AnalyticsLogger {
    private const val TAG = "VideoContent"

    fun logPlaylistCardVideoViewEvent(page: String?) = log("playlist_card_video_view", page)

    fun log(event: String, page: String?) {
        Log.i(TAG, "$event: ${page.orEmpty()}")
    }
}

/** A tap on the player's back or share button, for the media it plays. */
fun sendMediaEvent(mediaName: String?) = AnalyticsLogger.log("media", mediaName)
