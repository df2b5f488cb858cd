package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRegulationView
import app.lordetia.LordeTiaTeamsViewModel

// Creates the presenter for the league's teams.
object LordeTiaActivityTeamPresenter2 : () -> ClassicRegulationView {
    /**
     * Each call builds a new LordeTiaTeamsViewModel, so callers never share one instance.
     */
    override fun invoke(): ClassicRegulationView = LordeTiaTeamsViewModel()
}
