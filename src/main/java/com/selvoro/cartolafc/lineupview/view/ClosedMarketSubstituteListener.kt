/*
 * Opens athlete details when a substitute is selected in the closed-market view, passing the
 * substitute's athlete id to the fragment.
 */
package com.selvoro.cartolafc.lineupview.view

import substituteadapter.SubstituteSelectionListener
import app.substitutes.SubstitutePartialsViewModel

class ClosedMarketSubstituteListener(private val fragment: LineUpFragment) : SubstituteSelectionListener {
    override fun onSubstituteSelected(substitute: SubstitutePartialsViewModel) {
        fragment.openAthleteDetails(substitute.athleteId)
    }
}
