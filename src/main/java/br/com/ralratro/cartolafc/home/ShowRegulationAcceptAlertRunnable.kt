package br.com.ralratro.cartolafc.home

import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlert
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlertListener
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModel as AcceptAlertViewModel

/**
 * Shows the regulation's accept alert on the home screen and keeps it there until it is hidden. kind is
 * the index the home screen passes for this alert.
 */
internal class ShowRegulationAcceptAlertRunnable(
    private val activity: HomeActivity,
    private val kind: Int,
    private val viewModel: RegulationAcceptViewModel,
    private val listener: RegulationAcceptAlertListener
) : Runnable {
    override fun run() {
        val alert = RegulationAcceptAlert(
            AcceptAlertViewModel(viewModel.title, viewModel.inscriptionIdentifier, viewModel.url),
            activity,
            listener
        )
        activity.regulationAcceptAlert = alert
        alert.show()
    }
}
