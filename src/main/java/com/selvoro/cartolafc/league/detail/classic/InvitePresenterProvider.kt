/*
 * Supplies a new LeagueInviteHolder typed as ClassicStandingsView on every call; no instance is
 * kept between invocations.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicStandingsView
import app.league3.LeagueInviteHolder

internal object InvitePresenterProvider : () -> ClassicStandingsView {

    override fun invoke(): ClassicStandingsView {
        return LeagueInviteHolder()
    }
}
