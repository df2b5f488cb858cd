/*
 * Routes the home click through the activity's back dispatcher, so it behaves like a back press.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

class OnClickHomeReference(private val activity: RoundRobinLeagueRegistrationActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
