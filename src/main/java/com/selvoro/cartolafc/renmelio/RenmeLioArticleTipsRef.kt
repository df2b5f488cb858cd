/*
 * Reports a CENTRAL_PRO / CENTRAL_PRO_SEE event labelled CENTRAL_PRO_DETAILS_ROUND_TIPS to the
 * tracker and the logger, then opens the content for the given run id.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioArticleTipsRef(private val activity: RenmeLioActivity) : (String) -> Unit {
    override fun invoke(runId: String) {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_SEE
        val label = Label.CENTRAL_PRO_DETAILS_ROUND_TIPS
        // The third argument is null for both sinks, and tracking comes before the openContent
        // call.
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        activity.navigator.openContent(activity, runId)
    }
}
