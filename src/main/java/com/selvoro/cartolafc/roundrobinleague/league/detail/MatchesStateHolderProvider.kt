/*
 * Builds a new RoundRobinLeagueViewModel2 on each call, under its imported alias
 * MatchesStateHolder.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.roundrobin.league.RoundRobinLeagueViewModel2 as MatchesStateHolder

internal object MatchesStateHolderProvider : Function0<MatchesStateHolder> {
    @Override
    public override fun invoke(): MatchesStateHolder = MatchesStateHolder()
}
