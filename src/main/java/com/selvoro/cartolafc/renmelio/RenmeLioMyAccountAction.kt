/*
 * Opens the account screen, then reports a CENTRAL_PRO_ACCESS event labelled
 * CENTRAL_PRO_MY_ACCOUNT to both sinks.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioMyAccountAction(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        // Unlike the other handlers, navigation runs first, so no event is recorded if
        // openMyAccount throws.
        activity.navigator.openMyAccount(activity)
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_ACCESS
        val label = Label.CENTRAL_PRO_MY_ACCOUNT
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
    }
}
