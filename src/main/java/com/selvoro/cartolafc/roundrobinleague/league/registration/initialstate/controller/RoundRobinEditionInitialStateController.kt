/*
 * Loads one round-robin league's detail, the user's team, all rounds, the market status, sponsors
 * and an advertisement config, then pushes those values into a set of view callbacks.
 * setInitialState clears any shown error and shows the loading indicator before fetching, and
 * hides the indicator in its finally block. An IOException from any fetch skips the remaining
 * fetches and all view updates and goes to the error presenter; other exceptions are not caught
 * here. The repositories arrive as concrete implementations and are kept as their interfaces.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import advertisement.AdvertisementSource
import app.loading.LoadingController
import app.notifications.state.NotificationsSink
import league2.LeagueInfoListener
import presentation.BooleanCallback
import presentation.NameCallback
import presentation.NameSetter
import presentation.PrivacyCallback
import presentation.RoundLoader
import ui.progress.VisibilityController
import app.error2.ErrorPresenter
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.round.repository.RoundRepository
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepository
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Job

class RoundRobinEditionInitialStateController constructor(
    private val leagueId: String,
    myLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    roundRepository: RoundRepositoryImpl,
    sponsorsRepository: SponsorsRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository,
    advertisementRepository: AdvertisementRepositoryImpl,
    private val view: ErrorPresenter,
    private val loadingView: VisibilityController,
    private val tracker: AdvertisementSource,
    private val leagueNameView: NameSetter,
    private val leagueDetailsView: NameCallback,
    private val leaguePrivacyView: PrivacyCallback,
    private val leagueRulesView: BooleanCallback,
    private val fenviMexView: RoundLoader,
    private val teamsView: LeagueInfoListener,
    private val leagueCounterView: NotificationsSink,
    private val footerView: LoadingController
) : ViewModel(), InitialStateController {

    /**
     * The constructor takes concrete repositories, but the class stores them as interface types,
     * so the code below only calls interface methods.
     */
    private val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository
    private val teamRepository: TeamRepository = teamRepository
    private val roundRepository: RoundRepository = roundRepository
    private val sponsorsRepository: SponsorsRepository = sponsorsRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    /**
     * Returns the launched Job, so a caller can wait for or cancel the load.
     */
    override fun setInitialState(): Job = launchInScope {
        try {
            view.hideError()
            loadingView.show()
            // The fetches run one after another on the IO dispatcher, each waiting for the
            // previous one to return, so the total wait is the sum of all six.
            val leagueDetail = withContext(Dispatchers.IO) { myLeaguesRepository.getLeagueDetail(leagueId) }.data
            val team = withContext(Dispatchers.IO) { teamRepository.getTeam() }.data
            val rounds = withContext(Dispatchers.IO) { roundRepository.getAll() }.data
            val marketStatus = withContext(Dispatchers.IO) { marketStatusRepository.getFullStatus() }.data
            val sponsors = withContext(Dispatchers.IO) { sponsorsRepository.getSponsors() }.data
            // Unlike the other results, the ad config is used as returned, without unwrapping
            // .data.
            val advertisement = withContext(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_cadastro_liga_pontos_corridos_detalhes_dynamic") }

            // No view is updated until all six fetches have succeeded, so a failed load leaves
            // every field as it was.
            leagueNameView.setName(leagueDetail.name)
            leagueDetailsView.onNameChanged(leagueDetail.description)
            leagueRulesView.onFlagChanged(leagueDetail.isRaffled)
            // Turns are passed as the form's option: 1 for a double turn, 0 for a single one.
            fenviMexView.onIntChanged(if (leagueDetail.isDoubleRound) 1 else 0)
            leaguePrivacyView.onPrivacyChanged(leagueDetail.privacy)
            // The current round comes from the market status, and the full round list from the
            // round repository.
            teamsView.showLeagueDetails(marketStatus.currentRound, rounds)
            teamsView.selectNumberOfParticipants(leagueDetail.memberCount)
            // The sponsor is selected only when the league has one; otherwise none is.
            leagueCounterView.setItems(sponsors)
            leagueDetail.sponsorId?.let { leagueCounterView.setCount(it) }
            // The advertisement is updated using the team's isPro flag as well as the fetched
            // config.
            tracker.updateAdvertisement(advertisement, team.isPro)
            // The league's fields are valid as they are, so saving is on from the start.
            footerView.showLoading()
        } catch (ioException: IOException) {
            // Only IOException is handled here. The error goes to the same presenter that
            // hideError cleared at the start.
            view.presentError(ioException)
        } finally {
            // Runs on success, on an IOException and on cancellation, so the indicator shown at
            // the start is always hidden.
            loadingView.hide()
        }
    }
}
