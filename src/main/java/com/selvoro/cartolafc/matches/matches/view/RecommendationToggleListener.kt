/*
 * Tracks the opening and closing of the recommended-videos dropdown. On each toggle it builds an
 * event in the ROUND_MATCHES category with the VIDEOS_ROUND action. The label pattern, open or
 * close, is formatted with the number of recommended videos. The event goes to the fragment's
 * shared tracker holder, and nothing is tracked when the model is null.
 */
package com.selvoro.cartolafc.matches.matches.view

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel
import app.analytics.Event2

class RecommendationToggleListener(
    private val model: RecommendationVideosViewModel?,
    private val matchesFragment: MatchesFragment
) : Function1<Boolean, Unit> {

    override fun invoke(open: Boolean) {
        // A null model skips both branches, so no event is sent.
        model?.let {
            if (open) {
                with(matchesFragment) {
                    val analytics = recommendationMatchesAnalyticsController
                    // With 5 recommended videos, the open label pattern is filled with 5.
                    val size = it.recommendationVideos.size
                    val eventBuilder = Event2.Builder()
                    eventBuilder.category = Category.ROUND_MATCHES.value
                    eventBuilder.action = Action.VIDEOS_ROUND.value
                    // The two branches differ only in this label choice.
                    eventBuilder.label = String.format(Label.RECOMMENDATION_VIDEO_OPEN.value, size)
                    val event = eventBuilder.build()
                    analytics.tracker.trackAction(event)
                }
            } else {
                with(matchesFragment) {
                    val analytics = recommendationMatchesAnalyticsController
                    // model is a private val already checked by let, so it is the same non-null
                    // object as it in the other branch.
                    val size = model.recommendationVideos.size
                    val eventBuilder = Event2.Builder()
                    eventBuilder.category = Category.ROUND_MATCHES.value
                    eventBuilder.action = Action.VIDEOS_ROUND.value
                    eventBuilder.label = String.format(Label.RECOMMENDATION_VIDEO_CLOSE.value, size)
                    val event = eventBuilder.build()
                    analytics.tracker.trackAction(event)
                }
            }
        }
    }
}
