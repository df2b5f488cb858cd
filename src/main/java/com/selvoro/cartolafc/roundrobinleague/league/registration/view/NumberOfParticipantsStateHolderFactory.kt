/*
 * Creates a fresh LeaguePresenter on every invoke, serving as a () -> LeaguePresenter.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import league2.LeaguePresenter

object NumberOfParticipantsStateHolderFactory : () -> LeaguePresenter {
    override fun invoke(): LeaguePresenter {
        return LeaguePresenter()
    }
}
