/*
 * Sends one analytics event for the pro points-to-value dialog, with category
 * POINTS_TO_VALUE_DIALOG, action CLOSE and label USER_PRO_ATHLETE_DETAIL. It builds the event
 * through TrackingEvent.Builder and passes it to the activity's analytics tracker.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class PointsToValueHelpAction(private val activity: AthleteActivity) : () -> Unit {

    override fun invoke() {
        val analyticsController = activity.analyticsController.value
        val category = Category.POINTS_TO_VALUE_DIALOG
        val action = Action.CLOSE
        val label = Label.USER_PRO_ATHLETE_DETAIL
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())
    }
}
