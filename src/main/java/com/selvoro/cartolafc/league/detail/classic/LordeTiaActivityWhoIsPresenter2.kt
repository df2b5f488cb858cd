package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.LordeTiaObserver
import league.members.WhoIsInTheLeaguePresenter

// Creates the presenter for the list of league members.
object LordeTiaActivityWhoIsPresenter2 : () -> LordeTiaObserver {
    /**
     * Each call returns a new WhoIsInTheLeaguePresenter, so callers never share presenter state.
     */
    override fun invoke(): LordeTiaObserver = WhoIsInTheLeaguePresenter()
}
