/*
 * Handles an athlete selection by id. It reports a CENTRAL_PRO / CENTRAL_PRO_SEE event labelled
 * CENTRAL_PRO_ATHLETE_DETAILS, then hands the id to openContent.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioAthleteDetailsMastercatRef(private val activity: RenmeLioActivity) : (String) -> Unit {
    override fun invoke(atletaId: String) {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_SEE
        val label = Label.CENTRAL_PRO_ATHLETE_DETAILS
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        // The athlete id is passed to openContent as is, without any check or change.
        activity.navigator.openContent(activity, atletaId)
    }
}
