package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller

import advertising.AdvertisementPresenter
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.CoroutineHelper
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

class TrophyCreationInitialStateController(
    teamRepository: TeamRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    loadingView: VisibilityController,
    advertisementPresenter: AdvertisementPresenter,
    primaryPresenter: PrimaryTrophyPresenterImpl,
    secondaryPresenter: SecondaryTrophyPresenterImpl
) : ViewModel(),
    MisaRioTabConfigurator {

    private val userIdProvider: PrimaryTrophiesProvider = PrimaryTrophies
    private val teamRepositoryGetter: SecondaryTrophiesProvider = SecondaryTrophies
    private val teamRepository: TeamRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val advertisementPresenter = advertisementPresenter
    private val loadingView = loadingView
    private val primaryPresenter: PrimaryTrophyPresenter = primaryPresenter
    private val secondaryPresenter: SecondaryTrophyPresenter = secondaryPresenter

    /**
     * Trophy lists are presented before any network call, so they are shown even when the
     * advertisement cannot be loaded.
     */
    override fun setInitialState(): Job {
        return CoroutineHelper.launch(this) {
            loadingView.show()
            primaryPresenter.presentTrophies(userIdProvider.get())
            secondaryPresenter.presentTrophies(teamRepositoryGetter.get())
            // Only the advertisement depends on this block; an IOException from either fetch skips
            // it silently, with no error shown.
            try {
                val customAdvertisement = advertisementRepository.fetchAdvertisement("publicidade_cadastro_liga_pontos_corridos_trofeu_dynamic")
                // The team is used only for its isPro flag, which the presenter receives with the
                // advertisement.
                val team = teamRepository.getTeam().value
                advertisementPresenter.present(customAdvertisement, team.isPro)
            } catch (exception: IOException) {
                // The advertisement is skipped when loading fails
            } finally {
                // Runs after the try whether it succeeds or fails, so these fetches cannot leave
                // the loading indicator showing.
                loadingView.hide()
            }
        }
    }
}
