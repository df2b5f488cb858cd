/*
 * Passes the ObraTro view model's gamification-feedback flag and current round to the fragment's
 * alert-closed handler, reading both when invoked.
 */
package com.selvoro.cartolafc.lineupview.view

import obratro.ObraTroViewModel

class ObraTroAlertCloseAction(
    private val fragment: LineUpFragment,
    private val obraTroViewModel: ObraTroViewModel
) : () -> Unit {

    override fun invoke() {
        fragment.onLineUpSavedAlertClosed(
            obraTroViewModel.shouldShowGamificationFeedbackOnClose,
            obraTroViewModel.currentRound
        )
    }
}
