/*
 * Handles a click on a recommended video: it logs the click with its order, records an A/B
 * conversion when an experiment is given, and opens the video by asset id.
 */
package com.selvoro.cartolafc.lineupview.view

import app.experiments.GloboABChosenExperiment

class RecommendationClickHandler(
    private val fragment: LineUpFragment,
) : (Int, Int, GloboABChosenExperiment?) -> Unit {

    override fun invoke(
        assetId: Int,
        order: Int,
        abChosenExperiment: GloboABChosenExperiment?
    ) {
        // Without a context nothing runs, not even the analytics.
        val context = fragment.context ?: return
        fragment.recommendationAnalyticsController.sendClickVideoEvent(order)
        abChosenExperiment?.let(fragment.abTestController.value::sendConversion)
        fragment.lineUpActions.openVideo(context, assetId.toString())
    }
}
