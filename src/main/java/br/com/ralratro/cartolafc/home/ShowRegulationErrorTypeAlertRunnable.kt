package br.com.ralratro.cartolafc.home

import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlert
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertListener
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertType as ErrorAlertType

/**
 * Shows the alert for a regulation answer that failed to send, whose retry repeats that answer.
 */
internal class ShowRegulationErrorTypeAlertRunnable(
    private val activity: HomeActivity,
    private val type: RegulationErrorAlertType,
    private val listener: RegulationErrorAlertListener
) : Runnable {
    override fun run() {
        RegulationErrorAlert(activity, ErrorAlertType.valueOf(type.name), listener).show()
    }
}
