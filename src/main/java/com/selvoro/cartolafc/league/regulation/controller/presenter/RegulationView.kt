/*
 * Lists the screen operations the presenter drives: showing and dismissing the accept and reject
 * alerts, showing or hiding the warning, the welcome screen, toasts and typed error alerts.
 * Implementations receive ready view models, never a Regulation.
 */
package com.selvoro.cartolafc.league.regulation.controller.presenter

import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModel
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertType
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningViewModel

interface RegulationView {
    fun showRejectAlert(viewModel: RegulationRejectViewModel)
    fun showToast(message: String)
    fun dismissRejectAlert()
    fun showErrorAlert(type: RegulationErrorAlertType)
    fun showWarning(viewModel: RegulationWarningViewModel)
    fun hideWarning()
    fun dismissAcceptAlert()
    fun showLeagueProWelcome(viewModel: RegulationAcceptViewModel)
    fun showAcceptAlert(viewModel: RegulationAcceptViewModel)
}
