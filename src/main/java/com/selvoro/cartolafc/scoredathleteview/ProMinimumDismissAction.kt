/*
 * Only records the minimum-to-value finish event, exactly as the free dismiss action does.
 */
package com.selvoro.cartolafc.scoredathleteview

class ProMinimumDismissAction(
    private val activity: ScoredAthletesActivity
) : () -> Unit {

    override fun invoke() {
        activity.analyticsController.trackMinimumToValueFinish()
    }
}
