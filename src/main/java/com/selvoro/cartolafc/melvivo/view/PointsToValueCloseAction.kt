/*
 * Sends one analytics event when the points-to-value dialog is closed, with category
 * POINTS_TO_VALUE_DIALOG, action CLOSE and label USER_FREE_ATHLETE_DETAIL. The event goes to the
 * tracker of the activity's analyticsController.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class PointsToValueCloseAction(private val activity: AthleteActivity) : () -> Unit {

    override fun invoke() {
        // The controller is read from the activity on each call, not stored in this class.
        val analyticsController = activity.analyticsController.value
        val category = Category.POINTS_TO_VALUE_DIALOG
        val action = Action.CLOSE
        val label = Label.USER_FREE_ATHLETE_DETAIL
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())
    }
}
