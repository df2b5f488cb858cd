/*
 * Opens athlete details for a tapped position in the closed-market lineup, using the scored
 * athlete's id.
 */
package com.selvoro.cartolafc.lineupview.view

import positionadapter.PositionSelectionListener
import app.push.tasks.ScoredAthleteViewModel

class ClosedMarketPositionListener(private val fragment: LineUpFragment) :
    PositionSelectionListener {
    override fun onPositionSelected(athlete: ScoredAthleteViewModel) {
        fragment.openAthleteDetails(athlete.athleteId)
    }
}
