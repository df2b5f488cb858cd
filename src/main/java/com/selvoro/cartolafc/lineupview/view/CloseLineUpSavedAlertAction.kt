/*
 * Hides the fragment's feedback view, skipping it if the binding is gone, then passes false and
 * the round to updateLineUpSavedAlert.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View

internal class CloseLineUpSavedAlertAction(
    private val fragment: LineUpFragment,
    private val currentRound: Int
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewBinding?.feedbackView?.visibility = View.GONE
        fragment.updateLineUpSavedAlert(false, currentRound)
    }
}
