/*
 * Performs navigation by giving the activity to its own navigator.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

class ActivityNavigationAction(
    private val activity: RoundRobinLeagueActivity,
) {
    operator fun invoke() {
        activity.navigator().navigate(activity)
    }
}
