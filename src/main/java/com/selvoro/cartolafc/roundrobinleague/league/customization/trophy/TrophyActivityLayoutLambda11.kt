/*
 * Back action for the toolbar, delegating to the activity's onBackPressed.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

internal class TrophyActivityLayoutLambda11(
    private val activity: TrophyCustomizationActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
