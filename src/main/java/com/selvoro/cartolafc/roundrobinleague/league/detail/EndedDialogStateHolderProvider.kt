/*
 * A no-argument factory object that builds a new RoundRobinEndLeagueChecker each time it is
 * invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.roundrobin3.RoundRobinEndLeagueChecker

internal object EndedDialogStateHolderProvider : Function0<RoundRobinEndLeagueChecker> {
    @Override
    public override fun invoke(): RoundRobinEndLeagueChecker = RoundRobinEndLeagueChecker()
}
