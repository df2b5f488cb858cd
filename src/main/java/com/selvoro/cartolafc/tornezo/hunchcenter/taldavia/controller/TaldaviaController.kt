package com.selvoro.cartolafc.tornezo.hunchcenter.taldavia.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.tornezo.dralelio.repository.DralelioRepository
import com.selvoro.cartolafc.tornezo.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import coroutines.async
import coroutines.launch
import java.io.IOException
import kotlinx.coroutines.Job
import user.AuthenticatedService
import user.AuthenticatedServiceImpl
import ui.progress.VisibilityController
import app.error2.ErrorPresenter

class TaldaviaController (
    taldaviaRepository: TaldaviaRepositoryImpl,
    @JvmField val assembler: MyTaldaviaState,
    @JvmField val view: ErrorPresenter,
    @JvmField val progressIndicator: VisibilityController,
    userRepository: AuthenticatedServiceImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    @JvmField val advertisementPresenter: AdvertisementPresenter,
    teamRepository: TeamRepositoryImpl
): ViewModel() {

    @JvmField val taldaviaRepository: DralelioRepository = taldaviaRepository
    @JvmField val userRepository: AuthenticatedService = userRepository
    @JvmField val advertisementRepository: AdvertisementRepository = advertisementRepository
    @JvmField val teamRepository: TeamRepository = teamRepository

    fun fetchItems(): Job = launch {
        // An IOException from any await skips the remaining steps and shows the error; other
        // exception types propagate, still passing through finally.
        try {
            // All five requests are issued before the first await, so the order of the awaits
            // below doesn't make them wait on each other.
            val taldaviaResult = async { taldaviaRepository.get() }
            val userResult = async { userRepository.get() }
            val taldaviaConfigResult = async { taldaviaRepository.getConfig() }
            val teamResult = async { teamRepository.get() }
            val taldaviaAdvertisement = async { advertisementRepository.get("publicidade_boloes_dynamic") }

            progressIndicator.show()
            view.hideError()

            this@TaldaviaController.assembler.assemble(taldaviaResult.await(), taldaviaConfigResult.await(), userResult.await())
            val team = teamResult.await()
            // A null ad means nothing is presented. The team is awaited first even when no ad
            // comes back, so a team failure also stops the ad.
            taldaviaAdvertisement.await()?.let { taldaviaAd ->
                this@TaldaviaController.advertisementPresenter.present(taldaviaAd, team.value.isPro)
            }
        } catch (e: IOException) {
            view.presentError(e)
        } finally {
            // The indicator is hidden whether loading succeeded or failed.
            progressIndicator.hide()
        }
    }

    /**
     * Every field starts null; callers fill the ones they need.
     */
    class Dependencies {
        @JvmField var session: Auth? = null
        @JvmField var assembler: MyTaldaviaState? = null
        @JvmField var view: ErrorPresenter? = null
        @JvmField var progressIndicator: VisibilityController? = null
        @JvmField var context: Context? = null
        @JvmField var advertisementPresenter: AdvertisementPresenter? = null
    }
}
