/*
 * Follows the same flow as the free variant but sends a lineup-and-market modal event with a fixed
 * label and no origin id formatting, then opens the profile screen. The activity's
 * analyticsController must already be set by onCreate.
 */
package com.selvoro.cartolafc.scoredathleteview

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class ProMinimumBecomeProAction(
    private val activity: ScoredAthletesActivity
) : () -> Unit {

    override fun invoke() {
        val analyticsController = activity.analyticsController
        val event = Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.MODAL_MINIMUM_TO_VALUE.value
            label = Label.MINIMUM_TO_VALUE_DIALOG_PRO.value
        }.build()
        analyticsController.tracker.trackAction(event)
        activity.athleteActionsPresenter.openContextProfile(activity)
    }
}
