/*
 * Routes substitute bottom sheet events to the fragment: a selection opens athlete details, an
 * action navigates to an alert through the config, and a deselection removes that substitute.
 */
package com.selvoro.cartolafc.lineupview.view

import app.dialog6.SelectionListener
import app.lineup.tactic.AddNavigationBundle

internal class SubstituteBottomSheetListener(private val fragment: LineUpFragment) : SelectionListener {

    override fun onSelected(position: Int) = fragment.openAthleteDetails(position)

    override fun onAction(bundle: AddNavigationBundle) {
        fragment.elravexConfig.navigateToAlert(fragment, bundle)
    }

    override fun onDeselected(position: Int) {
        fragment.controller.removeSubstitute(position)
    }
}
