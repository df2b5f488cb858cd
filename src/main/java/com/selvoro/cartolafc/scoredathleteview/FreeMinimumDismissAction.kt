/*
 * Called as a function, it only records the minimum-to-value finish event.
 */
package com.selvoro.cartolafc.scoredathleteview

class FreeMinimumDismissAction(
    private val activity: ScoredAthletesActivity
) : () -> Unit {

    override fun invoke() {
        activity.analyticsController.trackMinimumToValueFinish()
    }
}
