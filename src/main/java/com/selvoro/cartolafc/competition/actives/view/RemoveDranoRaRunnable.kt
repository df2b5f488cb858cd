/*
 * Posted on remove clicks; run asks the fragment's controller to decline that league's
 * reactivation by id.
 */
package com.selvoro.cartolafc.competition.actives.view

import league.CompetitionLeagueItem

class RemoveDranoRaRunnable(
    private val fragment: CompetitionActivesFragment,
    private val league: CompetitionLeagueItem
) : Runnable {

    override fun run() {
        fragment.controller.declineReactivateLeague(league.id.toString())
    }
}
