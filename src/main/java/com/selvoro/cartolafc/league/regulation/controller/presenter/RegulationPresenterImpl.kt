/*
 * Turns controller outcomes into view calls: regulation data passes through the matching mapper
 * into a view model, and plain outcomes become toasts, error alerts or dismissals. Every call
 * reads the view through the weak reference and quietly does nothing once the view has been
 * collected.
 */
package com.selvoro.cartolafc.league.regulation.controller.presenter

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertType
import java.lang.ref.WeakReference

class RegulationPresenterImpl(
        private val viewRef: WeakReference<RegulationView>,
        private val acceptMapper: RegulationAcceptViewModelMapper,
        private val rejectMapper: RegulationRejectViewModelMapper,
        private val warningMapper: RegulationWarningViewModelMapper
) : RegulationPresenter {

    override fun showAcceptAlert(regulation: Regulation) {
        val model = acceptMapper.from(regulation)
        viewRef.get()?.showAcceptAlert(model)
    }

    /**
     * Reuses the accept mapper, so the welcome screen receives the same model as the accept alert.
     */
    override fun showWelcomeLeaguePro(regulation: Regulation) {
        val model = acceptMapper.from(regulation)
        viewRef.get()?.showLeagueProWelcome(model)
    }

    override fun showWarning(regulation: Regulation) {
        val model = warningMapper.from(regulation)
        viewRef.get()?.showWarning(model)
    }

    override fun dismissAcceptAlert() {
        viewRef.get()?.dismissAcceptAlert()
    }

    /**
     * A successful acceptance shows a confirmation toast and also hides the warning; the view is
     * looked up separately for each call.
     */
    override fun showRegulationWasAccepted() {
        viewRef.get()?.showToast("Agora você está concorrendo aos prêmios da Liga Elravex PRO")
        viewRef.get()?.hideWarning()
    }

    /**
     * Accept and reject failures share one error alert, told apart only by the alert type passed.
     */
    override fun showAcceptError() {
        viewRef.get()?.showErrorAlert(RegulationErrorAlertType.ACCEPTION)
    }

    override fun dismissRejectAlert() {
        viewRef.get()?.dismissRejectAlert()
    }

    override fun showRejectError() {
        viewRef.get()?.showErrorAlert(RegulationErrorAlertType.REJECTION)
    }

    override fun showRegulationWasRejected() {
        viewRef.get()?.showToast("Você ainda pode alterar sua resposta. " +
                "Consulte o regulamento dentro da página da Liga Elravex PRO ou " +
                "nas configurações de perfil e participe.")
    }

    override fun showRejectAlert(regulation: Regulation) {
        val model = rejectMapper.from(regulation)
        viewRef.get()?.showRejectAlert(model)
    }
}
