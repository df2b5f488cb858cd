package com.selvoro.cartolafc.league.regulation.view.alert.reject

import android.app.AlertDialog
import android.content.Context
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel
import com.selvoro.cartolafc.league.R

/**
 * Asks the user to confirm rejecting the regulation: the red choice rejects, the other goes back
 * to the accept alert. Like the accept alert, back press and outside taps cannot close it.
 */
class RegulationRejectAlert(
    viewModel: RegulationRejectViewModel,
    context: Context,
    private val listener: RegulationRejectAlertListener
) : AlertDialog(context) {

    init {
        setTitle(R.string.regulation_reject_title)
        setMessage(viewModel.description)
        setButton(BUTTON_POSITIVE, context.getString(R.string.regulation_reject_confirm)) { _, _ ->
            listener.onRejectClicked()
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.regulation_reject_back)) { _, _ ->
            listener.onBackClicked()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
