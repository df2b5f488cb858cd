/*
 * Routes taps on field positions to the lineup fragment. Captain changes and athlete sales go
 * through the fragment's controller, and navigation goes through its actions, keyed by the model's
 * athleteId or positionId. Like the bench listener, it holds no state and relies on the fragment's
 * views, controller and listeners being set.
 */
package com.selvoro.cartolafc.lineupview.view

import melvivo.MelviVoBottomSheet
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionCallback
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel

class FieldPositionListener(private val fragment: LineUpFragment) :
    FieldPositionCallback {

    override fun onCollapse() {
        fragment.controller.removeCaptain()
    }

    /**
     * Does the same reset as refreshAllPositions in the bench listener, so keep the two in step if
     * the reset rules change.
     */
    override fun onClear() {
        fragment.positionViews.forEach { it.resetToDefault() }
        fragment.benchPositionViews.forEach { it.resetStatus() }
    }

    override fun onSelect(model: FieldPositionViewModel) {
        fragment.controller.setCaptain(model.athleteId)
    }

    override fun onDeselect(model: FieldPositionViewModel) {
        fragment.controller.sellAthlete(model.athleteId)
        // Only field positions are reset here; bench views keep their status.
        fragment.positionViews.forEach { it.resetToDefault() }
    }

    override fun onPlace(model: FieldPositionViewModel) {
        // A null bottomSheetModel means no sheet opens; the listener and callback slots receive
        // the athlete and favorite listeners.
        model.bottomSheetModel?.let { bottomSheetModel ->
            MelviVoBottomSheet().apply {
                viewModel = bottomSheetModel
                listener = fragment.athleteBottomSheetClickListener
                callback = fragment.favoriteBottomSheetClickListener
            }.show(fragment.childFragmentManager, "ATHLETE_BOTTOM_SHEET")
        }
    }

    override fun onSwap(model: FieldPositionViewModel) {
        fragment.openAthleteDetails(model.athleteId)
    }

    override fun onAdd(model: FieldPositionViewModel) {
        fragment.lineUpActions.openLineUpFragment(fragment, model.positionId)
    }
}
