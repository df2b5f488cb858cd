package com.selvoro.cartolafc.league.regulation.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import g.launch
import java.io.IOException
import zi.RegulationNavigator

internal class RegulationControllerImpl(
    regulationRepositoryImpl: RegulationRepositoryImpl,
    private val regulationNavigator: RegulationNavigator,
    myLeaguesRepositoryImpl: MyLeaguesRepositoryImpl
) : ViewModel(), RegulationController {

    private val regulationRepository: RegulationRepository = regulationRepositoryImpl
    private val myLeaguesRepository: MyLeaguesRepository = myLeaguesRepositoryImpl

    override fun verifyRegulation() = launch {
        try {
            val leagueServiceId = getProLeagueServiceId() ?: return@launch
            val response = regulationRepository.getRegulation(leagueServiceId)
            // An error response ends quietly, with no navigation. Only IOException is caught, so
            // other exceptions still propagate.
            if (response.error != null) return@launch

            val regulation = response.value
            // A rejection wins over an acceptance. A regulation that is accepted and not rejected
            // shows nothing.
            when {
                regulation.rejected != null -> regulationNavigator.showRejectedRegulation(regulation)
                regulation.accepted == null -> regulationNavigator.showRegulation(regulation)
            }
        } catch (exception: IOException) {
            // Failures while checking the regulation are ignored.
        }
    }

    override fun accept() = launch {
        try {
            val leagueServiceId = getProLeagueServiceId() ?: return@launch
            regulationRepository.accept(leagueServiceId)
            regulationNavigator.showLoading()
            regulationNavigator.showAcceptSuccess()
        } catch (exception: IOException) {
            regulationNavigator.showAcceptError()
            regulationNavigator.showLoading()
        }
    }

    override fun reject() = launch {
        try {
            val leagueServiceId = getProLeagueServiceId() ?: return@launch
            regulationRepository.reject(leagueServiceId)
            regulationNavigator.hideLoading()
            regulationNavigator.showRejectSuccess()
        } catch (exception: IOException) {
            regulationNavigator.showRejectError()
            regulationNavigator.hideLoading()
        }
    }

    override fun acceptDismissed() = launch {
        regulationNavigator.showLoading()
        Thread.sleep(DISMISS_DELAY_TIME)
        try {
            val leagueServiceId = getProLeagueServiceId() ?: return@launch
            val response = regulationRepository.getRegulation(leagueServiceId)
            if (response.error != null) return@launch

            val regulation = response.value
            regulationNavigator.showDismissedRegulation(regulation)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    override fun rejectDismissed() = launch {
        regulationNavigator.hideLoading()
        Thread.sleep(DISMISS_DELAY_TIME)
        showAcceptAlert()
    }

    private fun warningClicked() = launch {
        showAcceptAlert()
    }

    /**
     * Unlike verifyRegulation, this shows the regulation whatever its accepted or rejected state.
     */
    private suspend fun showAcceptAlert() {
        try {
            val leagueServiceId = getProLeagueServiceId() ?: return
            val response = regulationRepository.getRegulation(leagueServiceId)
            if (response.error != null) return
            regulationNavigator.showRegulation(response.value)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    /**
     * Needs two requests: the user's league list, then the detail of the league whose id is
     * PRO_LEAGUE_ID. It returns the detail's editorial id, not the league id. It returns null when
     * the user is not in that league or the detail has no editorial, and every caller then stops
     * without navigating.
     */
    private suspend fun getProLeagueServiceId(): Int? {
        val response = myLeaguesRepository.get()
        val myLeagues = response.value
        // Matches on the league's own id, while the repository calls use its slug.
        val proLeague = myLeagues.firstOrNull { it.id == PRO_LEAGUE_ID }
        proLeague?.let { proLeague ->
            val detailResponse = myLeaguesRepository.get(proLeague.slug)
            val leagueDetail = detailResponse.value

            return leagueDetail.editorial?.id
        }
        return null
    }

    private companion object {
        private const val PRO_LEAGUE_ID = 71
        private const val DISMISS_DELAY_TIME = 250L
    }
}
