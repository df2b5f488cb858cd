package com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller

import leagueform.LeagueDetailsView
import leagueform.LeagueDetailsViewImpl
import leagueform.LeagueNameView
import leagueform.LeagueNameViewImpl
import leagueform.LeaguePrivacyView
import leagueform.LeaguePrivacyViewImpl
import leagueform.LeagueRulesView
import leagueform.LeagueRulesViewImpl
import leagueform.FenviMexView
import leagueform.FenviMexViewImpl
import allerel.TeamsView
import allerel.TeamsViewImpl
import leaguecounter.LeagueCounterView
import leaguecounter.LeagueCounterViewImpl
import leaguefooter.FooterView
import leaguefooter.FooterViewImpl
import loadingview.LoadingView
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
import com.selvoro.core.launch
import tracking.Tracker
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
    private val loadingView: LoadingView,
    private val tracker: Tracker,
    leagueNameView: LeagueNameViewImpl,
    leagueDetailsView: LeagueDetailsViewImpl,
    leagueRulesView: LeagueRulesViewImpl,
    fenviMexView: FenviMexViewImpl,
    leaguePrivacyView: LeaguePrivacyViewImpl,
    teamsView: TeamsViewImpl,
    leagueCounterView: LeagueCounterViewImpl,
    footerView: FooterViewImpl
) : ViewModel(), RoundRobinCreationInitialStateContract {

    /**
     * The constructor takes concrete implementations, but these fields hold only the interface
     * types, so the rest of the class depends on the interfaces alone.
     */
    private val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository
    private val teamRepository: TeamRepository = teamRepository
    private val roundRepository: RoundRepository = roundRepository
    private val sponsorsRepository: SponsorsRepository = sponsorsRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val leagueNameView: LeagueNameView = leagueNameView
    private val leagueDetailsView: LeagueDetailsView = leagueDetailsView
    private val leagueRulesView: LeagueRulesView = leagueRulesView
    private val fenviMexView: FenviMexView = fenviMexView
    private val leaguePrivacyView: LeaguePrivacyView = leaguePrivacyView
    private val teamsView: TeamsView = teamsView
    private val leagueCounterView: LeagueCounterView = leagueCounterView
    private val footerView: FooterView = footerView

    /**
     * Every fetch finishes before any view is updated, so an IOException in any fetch leaves all
     * views unchanged. The returned Job lets the caller wait for or cancel the load.
     */
    override fun setInitialState(): Job = launch {
        try {
            // Clears any error from an earlier call before loading is shown again.
            view.hideError()
            loadingView.show()
            val leagueDetail = myLeaguesRepository.fetchLeagueDetail(leagueId).data
            val team = teamRepository.fetchUserTeam().data
            val rounds = roundRepository.getAll().data
            val marketStatus = marketStatusRepository.fetchMarketStatus().data
            val sponsors = sponsorsRepository.fetchSponsors().data
            val advertisement = advertisementRepository.fetchAdvertisement("publicidade_cadastro_liga_pontos_corridos_detalhes_dynamic")

            leagueNameView.setName(leagueDetail.name)
            leagueDetailsView.setDetails(leagueDetail.details)
            leagueRulesView.setRules(leagueDetail.rules)
            fenviMexView.setSettings(leagueDetail.settings)
            // Privacy is passed as a number: 1 when the league is private, 0 otherwise.
            leaguePrivacyView.setPrivacy(if (leagueDetail.isPrivate) 1 else 0)
            teamsView.setRounds(rounds, leagueDetail.currentRound, leagueDetail.minTeams, leagueDetail.maxTeams)
            teamsView.setMarketStatus(marketStatus.round, marketStatus.season.id, rounds)
            // The counter is set only when the league has one; when it is null, the counter view
            // keeps its current value.
            leagueDetail.leagueCounter?.let { leagueCounterView.setCounter(it.toInt()) }
            leagueCounterView.setSponsors(sponsors)
            tracker.track(advertisement, team.isPro())
            footerView.show()
        } catch (ioException: IOException) {
            // Only IOException is shown as an error; any other exception propagates out of the
            // coroutine.
            view.presentError(ioException)
        } finally {
            // Runs on success, on IOException and on any other exception, so the loading view
            // never stays visible after this block ends.
            loadingView.hide()
        }
    }
}
