package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioSeeMoreTipsRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        // SEE action with the fast-tips label; the event goes out before openSelvoVel, so it
        // is recorded even if that call fails.
        val action = Action.CENTRAL_PRO_SEE
        val label = Label.CENTRAL_PRO_FAST_TIPS
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        activity.navigator.openSelvoVel(activity)
    }
}
