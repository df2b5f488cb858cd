/*
 * Tracks the partials origin id with the touch-point tracker, then launches the touch-point screen
 * for that same origin, both through the activity.
 */
package com.selvoro.cartolafc.scoredathleteview

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

class FreeMinimumPartialsAction(
    private val activity: ScoredAthletesActivity
) : () -> Unit {

    override fun invoke() {
        activity.touchPointProAnalyticsController.trackOrigin(TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId)
        activity.touchPointNavigator.launch(activity, TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId)
    }
}
