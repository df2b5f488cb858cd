/*
 * Handles a selection carrying a run id. It reports a CENTRAL_PRO / CENTRAL_PRO_SEE event labelled
 * CENTRAL_PRO_POINTS_POTENTIAL to two analytics sinks, then opens the content for that id.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioArticlePointsPotentialRef(private val activity: RenmeLioActivity) : (String) -> Unit {
    override fun invoke(runId: String) {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_SEE
        val label = Label.CENTRAL_PRO_POINTS_POTENTIAL
        // Both sinks get the same values, with null in the third slot, and both run before
        // navigation.
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        activity.navigator.openContent(activity, runId)
    }
}
