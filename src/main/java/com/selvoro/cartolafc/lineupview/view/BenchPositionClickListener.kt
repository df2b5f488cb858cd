/*
 * Routes taps on bench positions from the football field to the lineup fragment. Each callback
 * hands the model's athleteId, or one of its optional sub-models, to the fragment's controller,
 * dialogs or navigation. The listener keeps no state of its own, so the fragment's views,
 * controller and listeners must be set before any callback fires.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModel
import com.selvoro.cartolafc.lineupview.view.footballfield.PositionActionCallback
import app.dialog6.SubstituteBottomSheetFragment

class BenchPositionClickListener(private val fragment: LineUpFragment) :
    PositionActionCallback {

    /**
     * Resets every field position and every bench position, so that after a substitute is removed
     * no view keeps a stale status.
     */
    fun refreshAllPositions() {
        fragment.positionViews.forEach { it.resetToDefault() }
        fragment.benchPositionViews.forEach { it.resetStatus() }
    }

    override fun onClearAll() {
        fragment.showErrorDialog()
    }

    override fun onSelectBench(model: FieldBenchPositionViewModel) {
        fragment.controller.removeSubstitute(model.athleteId)
        refreshAllPositions()
    }

    override fun onPlaceBench(model: FieldBenchPositionViewModel) {
        // When bottomSheetModel is null no sheet opens; the sheet gets the fragment's shared
        // substitute and favorite listeners.
        model.bottomSheetModel?.let { bottomSheetModel ->
            SubstituteBottomSheetFragment().apply {
                viewModel = bottomSheetModel
                presenter = fragment.substituteBottomSheetClickListener
                listener = fragment.favoriteBottomSheetClickListener
            }.show(fragment.childFragmentManager, "SUBSTITUTE_BOTTOM_SHEET")
        }
    }

    override fun onSwapBench(model: FieldBenchPositionViewModel) {
        // When extraModel is null the tap is ignored.
        model.extraModel?.let {
            fragment.elravexConfig.navigateToAlert(fragment, it)
        }
    }

    override fun onRemoveBench(model: FieldBenchPositionViewModel) {
        fragment.openAthleteDetails(model.athleteId)
    }
}
