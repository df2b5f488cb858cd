/*
 * Loads the data for the round-robin league registration screen and hands it to presenters.
 * setInitialState launches one coroutine that clears any earlier error, shows the view, then
 * fetches rounds, market status, team, sponsors and an ad config on the IO dispatcher. The results
 * then go to the league details, sponsors and advertisement presenters. An IOException from any
 * fetch skips every presenter update and goes to the error presenter, and the view is hidden
 * whether or not loading succeeded.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import advertisement.AdvertisementSource
import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import app.loading.LoadingController
import app.notifications.state.NotificationsSink
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Job
import league2.LeagueInfoListener
import ui.progress.VisibilityController
import java.io.IOException

class RoundRobinCreationInitialStateController(private val view: VisibilityController,
                                               private val errorView: ErrorPresenter,
                                               private val advertisementPresenter: AdvertisementSource,
                                               private val roundRepository: RoundRepositoryImpl,
                                               private val marketStatusRepository: MarketStatusRepository,
                                               private val teamRepository: TeamRepositoryImpl,
                                               private val sponsorsRepository: SponsorsRepositoryImpl,
                                               private val advertisementRepository: AdvertisementRepositoryImpl,
                                               private val leagueDetailsPresenter: LeagueInfoListener,
                                               private val sponsorsPresenter: NotificationsSink,
                                               private val analyticsTracker: LoadingController)
    : ViewModel(), InitialStateController {

    /**
     * Returns the Job from launchInScope so callers can cancel or await the load; calling it again
     * starts a separate load.
     */
    override fun setInitialState(): Job {

        return launchInScope {

            try {

                // Clearing the error first lets a retry after an IOException start without the old
                // error on screen.
                errorView.hideError()
                view.show()

                // Each request runs after the previous one completes
                val rounds = withContext(Dispatchers.IO) { roundRepository.getAll() }.data
                val marketStatus = withContext(Dispatchers.IO) { marketStatusRepository.getFullStatus() }.data
                val team = withContext(Dispatchers.IO) { teamRepository.getTeam() }.data
                val sponsors = withContext(Dispatchers.IO) { sponsorsRepository.getSponsors() }.data
                // Kept as getAdConfig returns it, not unwrapped through .data like the other
                // results.
                val advertisement =
                        withContext(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_cadastro_liga_pontos_corridos_detalhes_dynamic") }

                // The current round comes from the market status and is passed along with the full
                // round list.
                leagueDetailsPresenter.showLeagueDetails(marketStatus.currentRound, rounds)
                sponsorsPresenter.setItems(sponsors)
                // The team's isPro flag goes with the ad config, so ad display depends on the team
                // fetched above.
                advertisementPresenter.updateAdvertisement(advertisement, team.isPro)
                // The save button stays off until the fields are valid.
                analyticsTracker.hideLoading()

            } catch (ioException: IOException) {
                // Only IOException is handled here; any other exception skips the error presenter
                // but still reaches the finally block.
                errorView.presentError(ioException)
            } finally {
                // Runs on success, on IOException, on other exceptions and on cancellation, so the
                // view is hidden however the load ends.
                view.hide()
            }

        }

    }

}
