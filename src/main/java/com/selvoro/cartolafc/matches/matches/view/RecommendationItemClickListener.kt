/*
 * Handles a tap on a recommended video. It tracks a ROUND_MATCHES / VIDEOS_ROUND event whose label
 * is formatted with the item position. It sends a conversion for the experiment when one is given,
 * then opens the video through the fragment's navigator. Nothing happens while the fragment has no
 * context.
 */
package com.selvoro.cartolafc.matches.matches.view

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import app.experiments.GloboABChosenExperiment

class RecommendationItemClickListener(private val matchesFragment: MatchesFragment) :
    Function3<Int, Int, GloboABChosenExperiment?, Unit> {

    /**
     * videoPosition becomes the string id passed to openVideo, while position only fills the event
     * label.
     */
    override fun invoke(
        videoPosition: Int, position: Int, experiment: GloboABChosenExperiment?
    ) {
        matchesFragment.context?.let {
            with(matchesFragment) {
                val analytics = recommendationMatchesAnalyticsController
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.ROUND_MATCHES.value
                eventBuilder.action = Action.VIDEOS_ROUND.value
                // The label pattern is filled with position, so a tap on item 2 formats the
                // pattern with 2.
                eventBuilder.label = String.format(
                    Label.RECOMMENDATION_VIDEO_ITEM_CLICK.value,
                    position
                )
                val event = eventBuilder.build()
                analytics.tracker.trackAction(event)
                // A null experiment skips the conversion but still tracks the event and opens the
                // video.
                experiment?.let { experiment ->
                    abTestController.sendConversion(experiment)
                }
                navigator.openVideo(it, videoPosition.toString())
            }
        }
    }
}
