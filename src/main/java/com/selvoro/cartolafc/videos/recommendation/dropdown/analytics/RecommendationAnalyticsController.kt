/*
 * Builds and sends tracker events for the recommended-videos dropdown. Each method fills an Event2
 * builder with the same category and action and varies only the label, a Label template filled
 * with one integer. The tracker comes from the constructor or from the factory through make().
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.analytics

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class RecommendationAnalyticsController(
        private val tracker: Tracker
) {

    fun sendClickVideoComponentCloseEvent(size: Int) {
        val builder = Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.VIDEOS_ROUND.value
            // The template is filled with the list size through String.format, which uses the
            // default locale.
            label = String.format(Label.RECOMMENDATION_VIDEO_CLOSE.value, size)
        }
        tracker.trackAction(builder.build())
    }

    fun sendClickVideoComponentOpenEvent(size: Int) {
        val builder = Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.VIDEOS_ROUND.value
            label = String.format(Label.RECOMMENDATION_VIDEO_OPEN.value, size)
        }
        tracker.trackAction(builder.build())
    }

    fun sendClickVideoEvent(index: Int) {
        val builder = Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.VIDEOS_ROUND.value
            // The index is formatted exactly as the caller gives it, with no range check.
            label = String.format(Label.RECOMMENDATION_VIDEO_ITEM_CLICK.value, index)
        }
        tracker.trackAction(builder.build())
    }

    companion object {
        /**
         * Each call builds a new controller around the tracker returned by the factory.
         */
        fun make(): RecommendationAnalyticsController =
                RecommendationAnalyticsController(
                        tracker = Tracker.Factory.getTracker()
                )
    }
}
