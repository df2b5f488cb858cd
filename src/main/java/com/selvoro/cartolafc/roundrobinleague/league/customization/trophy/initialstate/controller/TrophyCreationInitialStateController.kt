/*
 * Sets up the trophy creation screen while a loading indicator is shown. It pushes the default
 * trophy patterns and colors to their listeners, then loads the advertisement config and the
 * user's team on the IO dispatcher and passes both to the advertisement presenter. An IOException
 * from either load only skips the advertisement update, and the finally block hides the loading
 * indicator whether the loads succeed or fail.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import advertisement.AdvertisementSource
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.launchInScope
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

class TrophyCreationInitialStateController(
    teamRepository: TeamRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    loadingView: VisibilityController,
    advertisementPresenter: AdvertisementSource,
    primaryPresenter: TrophyPatternStore,
    secondaryPresenter: TrophyColorStore
) : ViewModel(),
    TrophyInitialStateController {

    /**
     * Supplies the default pattern list that is pushed to the pattern listener on start.
     */
    private val userIdProvider: TrophyPatternProvider = DefaultTrophyPatternProvider.instance
    private val teamRepositoryGetter: TrophyColorProvider = DefaultTrophyColorProvider.instance
    private val teamRepository: TeamRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val advertisementPresenter = advertisementPresenter
    private val loadingView = loadingView
    /**
     * The stores are held only through their listener interfaces, so this class reaches them
     * solely through setPatterns and setColors.
     */
    private val primaryPresenter: TrophyPatternListener = primaryPresenter
    private val secondaryPresenter: TrophyColorListener = secondaryPresenter

    override fun setInitialState(): Job {
        return launchInScope {
            loadingView.show()
            // Patterns and colors are set before any IO work, so both lists are filled even when
            // the loads below fail.
            primaryPresenter.setPatterns(userIdProvider.get())
            secondaryPresenter.setColors(teamRepositoryGetter.get())
            try {
                // The ad config is fetched before the team. If the team load then throws, the
                // fetched config is dropped and updateAdvertisement is not called.
                val customAdvertisement = withContext(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_cadastro_liga_pontos_corridos_trofeu_dynamic") }
                val team = withContext(Dispatchers.IO) { teamRepository.getTeam() }.data
                // The team is loaded only for its isPro flag, which goes to the presenter together
                // with the config.
                advertisementPresenter.updateAdvertisement(customAdvertisement, team.isPro)
            } catch (exception: IOException) {
                // The advertisement is skipped when loading fails
            } finally {
                loadingView.hide()
            }
        }
    }
}
