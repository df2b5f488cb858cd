/*
 * Reports the opening or closing of the recommended-videos component to the fragment's
 * recommendation analytics, sending the number of videos in the model with each event.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel

internal class RecommendationVisibilityHandler(
    private val model: RecommendationVideosViewModel?,
    private val fragment: LineUpFragment
) : (Boolean) -> Unit {

    override fun invoke(isExpanded: Boolean) {
        // With no model there is no count to send, so neither event fires.
        if (model == null) return
        if (isExpanded) {
            fragment.recommendationAnalyticsController.sendClickVideoComponentOpenEvent(model.recommendationVideos.size)
        } else {
            fragment.recommendationAnalyticsController.sendClickVideoComponentCloseEvent(model.recommendationVideos.size)
        }
    }
}
