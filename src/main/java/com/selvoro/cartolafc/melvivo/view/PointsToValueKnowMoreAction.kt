/*
 * Handles the touchpoint-pro click in the free points-to-value dialog in two steps. It tracks a
 * TOUCHPOINT_PRO event on the touchpoint analytics controller, then launches the touchpoint
 * navigator with the POINTS_TO_VALUE_ATHLETE_DETAIL origin id.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class PointsToValueKnowMoreAction(private val activity: AthleteActivity) : () -> Unit {

    override fun invoke() {
        val touchpointAnalyticsController = activity.touchpointAnalyticsController.value
        val builder = TrackingEvent.Builder()
        builder.category = Category.TOUCHPOINT_PRO.value
        builder.action = Action.POINTS_TO_VALUE_DIALOG.value
        builder.label = Label.USER_FREE_ATHLETE_DETAIL.value
        // Tracking runs before the launch, so the event is recorded before the activity hands
        // control to the touchpoint screen.
        touchpointAnalyticsController.tracker.track(builder.build())
        activity.touchpointNavigator.value.launch(activity, TouchPointOrigins.POINTS_TO_VALUE_ATHLETE_DETAIL.originId)
    }
}
