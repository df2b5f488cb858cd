/*
 * Forwards a click to the activity's presenter as a learn-more request that carries the activity.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

class RoundRobinLeagueOnClickAction(
    private val activity: RoundRobinLeagueActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.onRequestLearnMore(activity)
    }
}
