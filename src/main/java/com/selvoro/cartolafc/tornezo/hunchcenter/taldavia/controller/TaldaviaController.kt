/*
 * Loads a screen's data inside a view model. fetchItems starts five repository requests at once,
 * then passes three results to the state holder and the ad config, with the team's pro flag, to
 * the ad presenter. Progress is shown while results are awaited and hidden afterwards, and an
 * IOException goes to the error presenter. Dependencies is a separate mutable holder whose fields
 * all start null.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.MyTaldaviaStateHolder
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Job
import app.valsavio.repository.TornezoUserRegistrar
import app.valsavio.repository.TornezoUserService
import dralelio.DralelioAdvertisementController
import ui.progress.VisibilityController
import app.error2.ErrorPresenter

class TaldaviaController (
    taldaviaRepository: TaldaviaRepositoryImpl,
    @JvmField val assembler: MyTaldaviaStateHolder,
    @JvmField val view: ErrorPresenter,
    @JvmField val progressIndicator: VisibilityController,
    userRepository: TornezoUserRegistrar,
    advertisementRepository: AdvertisementRepositoryImpl,
    @JvmField val advertisementPresenter: DralelioAdvertisementController,
    teamRepository: TeamRepositoryImpl
): ViewModel() {

    /**
     * Constructor arguments arrive as implementation classes but are stored as their interface
     * types, so the rest of the class uses only the repository contracts.
     */
    @JvmField val taldaviaRepository: TaldaviaRepository = taldaviaRepository
    @JvmField val userRepository: TornezoUserService = userRepository
    @JvmField val advertisementRepository: AdvertisementRepository = advertisementRepository
    @JvmField val teamRepository: TeamRepository = teamRepository

    /**
     * All five requests start before progress is shown, so they run in parallel; the awaits then
     * follow a fixed order, so assemble waits for the slowest of its three inputs before the team
     * and ad results are read.
     */
    fun fetchItems(): Job = launchInScope {
        try {
            val taldaviaResult = asyncInScope { taldaviaRepository.getTaldavia() }
            val userResult = asyncInScope { userRepository.getUserValsavio() }
            val taldaviaConfigResult = asyncInScope { taldaviaRepository.getDralelioConfig() }
            val teamResult = asyncInScope { teamRepository.getTeam() }
            val taldaviaAdvertisement = asyncInScope { advertisementRepository.getAdConfig("publicidade_boloes_dynamic") }

            progressIndicator.show()
            view.hideError()

            this@TaldaviaController.assembler.assemble(taldaviaResult.await(), taldaviaConfigResult.await(), userResult.await())
            val team = teamResult.await()
            // A null ad config shows no ad; the team is awaited first because the ad needs its pro
            // flag, so a team request that throws also stops the ad.
            taldaviaAdvertisement.await()?.let { taldaviaAd ->
                this@TaldaviaController.advertisementPresenter.showAdvertisement(taldaviaAd, team.data.isPro)
            }
        } catch (e: IOException) {
            view.presentError(e)
        } finally {
            // Runs on success and on any exception, so the indicator is hidden either way.
            progressIndicator.hide()
        }
    }

    class Dependencies {
        @JvmField var session: Auth? = null
        @JvmField var assembler: MyTaldaviaStateHolder? = null
        @JvmField var view: ErrorPresenter? = null
        @JvmField var progressIndicator: VisibilityController? = null
        @JvmField var context: Context? = null
        @JvmField var advertisementPresenter: DralelioAdvertisementController? = null
    }
}
