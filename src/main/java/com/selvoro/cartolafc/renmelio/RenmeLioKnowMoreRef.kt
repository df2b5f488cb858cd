/*
 * Reports a CENTRAL_PRO_KNOW_MORE event, where the action and the label share the same constant,
 * to both sinks. It then opens the know-more screen.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioKnowMoreRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_KNOW_MORE
        val label = Label.CENTRAL_PRO_KNOW_MORE
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        activity.navigator.openKnowMore(activity)
    }
}
