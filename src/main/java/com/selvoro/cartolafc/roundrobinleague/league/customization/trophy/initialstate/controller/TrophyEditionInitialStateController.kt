/*
 * Sets up the trophy edition screen for one league. It fills the default pattern and color lists,
 * then loads the league detail to preset the saved trophy pattern and color. After that it loads
 * the team and the advertisement config and updates the advertisement. The loads run one after
 * another on the IO dispatcher inside a single try, so an IOException at any point stops the
 * remaining steps and goes to the error presenter. The loading indicator is hidden in finally.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import advertisement.AdvertisementSource
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import java.io.IOException
import kotlinx.coroutines.Job
import ui.progress.VisibilityController
import trophy.customization.DefaultTrophyColorProvider
import trophy.customization.DefaultTrophyPatternProvider
import trophy.customization.TrophyColorProvider
import trophy.customization.TrophyPatternProvider
import trophy.state.TrophyColorListener
import trophy.state.TrophyColorStore
import trophy.state.TrophyPatternListener
import trophy.state.TrophyPatternStore

class TrophyEditionInitialStateController(
    private val leagueId: String,
    myLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    loadingView: VisibilityController,
    errorPresenter: ErrorPresenter,
    advertisementPresenter: AdvertisementSource,
    primaryPresenter: TrophyPatternStore,
    secondaryPresenter: TrophyColorStore
) : ViewModel(),
    TrophyInitialStateController {

    private val userIdProvider: TrophyPatternProvider = DefaultTrophyPatternProvider.instance
    private val teamIdProvider: TrophyColorProvider = DefaultTrophyColorProvider.instance
    private val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository
    private val teamRepository: TeamRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val advertisementPresenter = advertisementPresenter
    private val loadingView = loadingView
    private val primaryPresenter: TrophyPatternListener = primaryPresenter
    private val secondaryPresenter: TrophyColorListener = secondaryPresenter
    private val errorPresenter = errorPresenter

    override fun setInitialState(): Job {
        return launchInScope {
            try {
                loadingView.show()
                // The default lists are set before the league detail loads, so they are already in
                // place when setCount receives the saved values.
                primaryPresenter.setPatterns(userIdProvider.get())
                secondaryPresenter.setColors(teamIdProvider.get())
                val leagueDetail = withContext(Dispatchers.IO) { myLeaguesRepository.getLeagueDetail(leagueId) }.data
                // The saved trophy's id goes to the pattern store and its color to the color
                // store, both through setCount.
                primaryPresenter.setCount(leagueDetail.trophy.id)
                secondaryPresenter.setCount(leagueDetail.trophy.color)
                // Team and ad config load only after the league detail succeeds. Unlike the
                // creation flow, a failure here is reported through errorPresenter rather than
                // silently skipped.
                val team = withContext(Dispatchers.IO) { teamRepository.getTeam() }.data
                val customAdvertisement = withContext(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_cadastro_liga_pontos_corridos_trofeu_dynamic") }
                advertisementPresenter.updateAdvertisement(customAdvertisement, team.isPro)
            } catch (exception: IOException) {
                // Only IOException is caught here; any other exception leaves the coroutine,
                // although finally still hides the loader.
                errorPresenter.presentError(exception)
            } finally {
                loadingView.hide()
            }
        }
    }
}
