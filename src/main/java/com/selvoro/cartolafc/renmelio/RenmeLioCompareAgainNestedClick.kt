/*
 * Reports a CENTRAL_PRO_COMPARE event labelled CENTRAL_PRO_CLICK_NEW_COMPARE to both sinks, then
 * opens athlete comparison again.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioCompareAgainNestedClick(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_COMPARE
        val label = Label.CENTRAL_PRO_CLICK_NEW_COMPARE
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        // Passing activity.resultLauncher means the comparison screen's result comes back to the
        // activity's own launcher.
        activity.navigator.openCompareAthletes(activity, activity.resultLauncher)
    }
}
