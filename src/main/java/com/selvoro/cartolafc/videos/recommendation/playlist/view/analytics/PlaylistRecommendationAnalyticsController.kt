/*
 * Sends an analytics action when a recommended video is clicked to play, under the round videos
 * category.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.analytics

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category

class PlaylistRecommendationAnalyticsController(private val tracker: Tracker){

    fun sendVideoClickEvent(index: Int) {
        tracker.trackAction(
            Event2.Builder().apply {
                category = Category.ROUND_VIDEOS.value
                action = Action.PLAY_VIDEO_CLICK.value
                // The clicked index becomes the label, so index 3 is sent as "3".
                label = index.toString()
            }.build()
        )
    }

    companion object {
        /**
         * Builds the controller with Tracker.Factory's tracker.
         */
        fun make() = PlaylistRecommendationAnalyticsController(Tracker.Factory.getTracker())
    }
}
