package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller

import advertising.AdvertisementPresenter
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.CoroutineHelper
import app.error2.ErrorPresenter
import java.io.IOException
import kotlinx.coroutines.Job
import ui.progress.VisibilityController
import trophies.PrimaryTrophies
import trophies.PrimaryTrophiesProvider
import trophies.SecondaryTrophies
import trophies.SecondaryTrophiesProvider
import trophypresenter.PrimaryTrophyPresenter
import trophypresenter.PrimaryTrophyPresenterImpl
import trophypresenter.SecondaryTrophyPresenter
import trophypresenter.SecondaryTrophyPresenterImpl

class TrophyEditionInitialStateController(
    private val leagueId: String,
    myLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    loadingView: VisibilityController,
    errorPresenter: ErrorPresenter,
    advertisementPresenter: AdvertisementPresenter,
    primaryPresenter: PrimaryTrophyPresenterImpl,
    secondaryPresenter: SecondaryTrophyPresenterImpl
) : ViewModel(),
    MisaRioTabConfigurator {

    private val userIdProvider: PrimaryTrophiesProvider = PrimaryTrophies
    private val teamIdProvider: SecondaryTrophiesProvider = SecondaryTrophies
    private val myLeaguesRepository: MyRoundRobinLeaguesRepository = myLeaguesRepository
    private val teamRepository: TeamRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val advertisementPresenter = advertisementPresenter
    private val loadingView = loadingView
    private val primaryPresenter: PrimaryTrophyPresenter = primaryPresenter
    private val secondaryPresenter: SecondaryTrophyPresenter = secondaryPresenter
    private val errorPresenter = errorPresenter

    override fun setInitialState(): Job {
        return CoroutineHelper.launch(this) {
            // Every step is inside the try, so an IOException from the league detail, team or
            // advertisement fetch is reported through errorPresenter and loading still ends.
            try {
                loadingView.show()
                // The trophy lists are presented first; the league's current choices are applied
                // only after its detail loads.
                primaryPresenter.presentTrophies(userIdProvider.get())
                secondaryPresenter.presentTrophies(teamIdProvider.get())
                // If this fetch fails, the selected trophies, team and advertisement are all
                // skipped, and the lists already presented stay as they are.
                val leagueDetail = myLeaguesRepository.getLeagueDetail(leagueId).value
                primaryPresenter.presentSelectedTrophy(leagueDetail.trophies.primary)
                secondaryPresenter.presentSelectedTrophy(leagueDetail.trophies.secondary)
                // The team's isPro flag is passed with the advertisement to the presenter.
                val team = teamRepository.getTeam().value
                val customAdvertisement = advertisementRepository.fetchAdvertisement("publicidade_cadastro_liga_pontos_corridos_trofeu_dynamic")
                advertisementPresenter.present(customAdvertisement, team.isPro)
            } catch (exception: IOException) {
                // Only IOException is caught here; other exceptions leave this block without
                // presenting an error.
                errorPresenter.presentError(exception)
            } finally {
                // The indicator is hidden on both paths, after the error has been presented when a
                // fetch fails.
                loadingView.hide()
            }
        }
    }
}
