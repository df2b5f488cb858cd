/*
 * A no-argument factory object that builds a new LeagueEventsNotifier each time it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.notify.LeagueEventsNotifier

internal object AnalyticsStateHolderProvider : Function0<LeagueEventsNotifier> {
    @Override
    public override fun invoke(): LeagueEventsNotifier = LeagueEventsNotifier()
}
