/*
 * Forwards athlete bottom-sheet events to the lineup fragment. Selection opens athlete details,
 * while removal, clearing and change call the fragment's controller to set a captain, remove the
 * captain or sell the athlete.
 */
package com.selvoro.cartolafc.lineupview.view

import melvivo.SelectionListener

class AthleteBottomSheetListener(private val fragment: LineUpFragment) : SelectionListener {
    override fun onSelected(athleteId: Int) {
        fragment.openAthleteDetails(athleteId)
    }

    override fun onRemoved(athleteId: Int) {
        fragment.controller.setCaptain(athleteId)
    }

    override fun onCleared() {
        fragment.controller.removeCaptain()
    }

    override fun onChanged(athleteId: Int) {
        fragment.controller.sellAthlete(athleteId)
    }

}
