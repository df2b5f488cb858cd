/*
 * Invoked as a no-argument function, it records a touch-point analytics event and then asks the
 * activity's navigator to open the profile screen. It reads the activity's analyticsController, so
 * it only works after onCreate has assigned it.
 */
package com.selvoro.cartolafc.scoredathleteview

import app.analytics.Event2
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class FreeMinimumBecomeProAction(
    private val activity: ScoredAthletesActivity
) : () -> Unit {

    override fun invoke() {
        val analyticsController = activity.analyticsController
        val originId = TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId
        val event = Event2.Builder().apply {
            category = Category.TOUCHPOINT_PRO.value
            action = Action.MINIMUM_TO_VALUE.value
            // The label value is used as a format pattern, and the partials origin id is
            // substituted into it.
            label = Label.MINIMUM_TO_VALUE_DIALOG_BECOME_PRO.value.format(originId)
        }.build()
        analyticsController.tracker.trackAction(event)
        activity.athleteActionsPresenter.openContextProfile(activity)
    }
}
