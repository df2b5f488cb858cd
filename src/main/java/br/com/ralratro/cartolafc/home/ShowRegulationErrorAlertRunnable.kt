package br.com.ralratro.cartolafc.home

import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlert
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlertListener

/**
 * Shows the alert that asks to confirm rejecting the regulation, kept until it is hidden.
 */
internal class ShowRegulationErrorAlertRunnable(
    private val activity: HomeActivity,
    private val viewModel: RegulationRejectViewModel,
    private val listener: RegulationRejectAlertListener
) : Runnable {
    override fun run() {
        val alert = RegulationRejectAlert(viewModel, activity, listener)
        activity.regulationErrorAlert = alert
        alert.show()
    }
}
