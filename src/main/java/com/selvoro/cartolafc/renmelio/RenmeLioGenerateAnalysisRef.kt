/*
 * Reports a CENTRAL_PRO_ACCESS event labelled CENTRAL_PRO_GENERATE_ANALYSIS to both sinks, then
 * opens the analysis screen.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioGenerateAnalysisRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_ACCESS
        val label = Label.CENTRAL_PRO_GENERATE_ANALYSIS
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        // Navigation comes last, so the event is already recorded if this call throws.
        activity.navigator.openMastercatAnalysis(activity)
    }
}
