package com.selvoro.cartolafc.league.regulation.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationPresenter
import com.selvoro.cartolafc.league.regulation.repository.RegulationRepository
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The repository finds the pro league's regulation for the signed-in team, and the presenter
 * shows each step: the accept alert, the warning after a rejection, the reject alert after the
 * accept alert is dismissed, and the outcome of each answer.
 */
internal class RegulationControllerImpl(
    private val repository: RegulationRepository,
    private val presenter: RegulationPresenter
) : ViewModel(), RegulationController {

    override fun verifyRegulation() = viewModelScope.launch {
        try {
            // No regulation (not a pro team, or already accepted) ends quietly, as does one read
            // with an error. Only IOException is caught, so other exceptions still propagate.
            val response = repository.get() ?: return@launch
            if (response.exception != null) return@launch

            val regulation = response.data
            // A rejection wins over an acceptance. A regulation that is accepted and not rejected
            // shows nothing.
            when {
                regulation.rejectedDate != null -> presenter.showWarning(regulation)
                regulation.acceptedDate == null -> presenter.showAcceptAlert(regulation)
            }
        } catch (exception: IOException) {
            // Failures while checking the regulation are ignored.
        }
    }

    override fun accept() = viewModelScope.launch {
        try {
            repository.accept()
            presenter.dismissAcceptAlert()
            presenter.showRegulationWasAccepted()
        } catch (exception: IOException) {
            presenter.showAcceptError()
            presenter.dismissAcceptAlert()
        }
    }

    override fun reject() = viewModelScope.launch {
        try {
            repository.reject()
            presenter.dismissRejectAlert()
            presenter.showRegulationWasRejected()
        } catch (exception: IOException) {
            presenter.showRejectError()
            presenter.dismissRejectAlert()
        }
    }

    override fun acceptDismissed() = viewModelScope.launch {
        presenter.dismissAcceptAlert()
        delay(DISMISS_DELAY_TIME)
        try {
            val response = repository.get() ?: return@launch
            if (response.exception != null) return@launch

            val regulation = response.data
            presenter.showRejectAlert(regulation)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    override fun rejectDismissed() = viewModelScope.launch {
        presenter.dismissRejectAlert()
        delay(DISMISS_DELAY_TIME)
        showAcceptAlert()
    }

    override fun warningClicked() = viewModelScope.launch {
        showAcceptAlert()
    }

    /**
     * Unlike verifyRegulation, this shows the regulation whatever its accepted or rejected state.
     */
    private suspend fun showAcceptAlert() {
        try {
            val response = repository.get() ?: return
            if (response.exception != null) return
            presenter.showAcceptAlert(response.data)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    private companion object {
        private const val DISMISS_DELAY_TIME = 250L
    }
}
