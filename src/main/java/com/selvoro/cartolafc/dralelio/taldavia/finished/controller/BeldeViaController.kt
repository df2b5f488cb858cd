/*
 * Loads the finished list for the screen. The user, the finished items and the ad config are
 * requested at the same time. Each item then gets its ranking, one item at a time. The pairs and
 * the user id go to the presenter, and the ad is shown last. An IOException is reported through
 * the error presenter, and the loader is hidden however the load ends.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.championship.source.ChampionshipRepository
import app.championship.source.ChampionshipRepositoryAdapter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import app.dralelio.finished.BeldeViaSource
import app.dralelio.finished.BeldeViaRepository
import app.valsavio.repository.TornezoUserService
import app.valsavio.repository.TornezoUserRegistrar
import java.io.IOException
import org.koin.core.KoinComponent
import ui.progress.VisibilityController

class BeldeViaController(
    val view: ErrorPresenter,
    val loader: VisibilityController,
    userRepository: TornezoUserRegistrar,
    advertisementRepository: AdvertisementRepositoryImpl,
    val presenter: FinishedListCallback,
    finishedRepository: BeldeViaRepository,
    rankingRepository: ChampionshipRepositoryAdapter,
    val advertisementBinder: FinishedAdvertisementCallback
) : ViewModel() {

    /**
     * Constructor arguments are kept under their interface types, so the rest of the class depends
     * only on those interfaces.
     */
    val userRepository: TornezoUserService = userRepository
    val advertisementRepository: AdvertisementRepository = advertisementRepository
    val finishedRepository: BeldeViaSource = finishedRepository
    val rankingRepository: ChampionshipRepository = rankingRepository

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class KoinDependencies : KoinComponent {
        lateinit var auth: Auth
        lateinit var context: Context
        lateinit var view: ErrorPresenter
        lateinit var loader: VisibilityController
        lateinit var presenter: FinishedListCallback
        lateinit var advertisementBinder: FinishedAdvertisementCallback
    }


    fun fetchItems() = launchInScope {
        try {
            // ---- 1st batch -------------------------------------------------------------------------------------
            val user = asyncInScope { userRepository.getUserValsavio() }
            val beldeVia = asyncInScope { finishedRepository.fetchBeldeVia() }
            // The config is looked up by a fixed key, and the result may be null.
            val advertisement = asyncInScope { advertisementRepository.getAdConfig("publicidade_boloes_dynamic") }

            // show loader
            loader.show()
            // Clears any error from an earlier attempt before this reload shows new content.
            view.hideError()

            // ---- 2nd batch -------------------------------------------------------------------------------------
            // each championship is fetched and awaited before the next one is requested
            val taldavia = beldeVia.await().map { it to asyncInScope { rankingRepository.fetchItem(it.championshipId) }.await() }

            // ---- 3rd batch -------------------------------------------------------------------------------------
            val signedUser = user.await()
            // The pairs keep the order in which fetchBeldeVia returned the items.
            presenter.showFinishedList(signedUser.id, taldavia)
            // The ad is bound only when the config is non-null, and it is passed along with the
            // user's isPro flag.
            advertisement.await()?.let { advertisementBinder.showAdvertisement(it, signedUser.isPro) }
        } catch (ex: IOException) {
            // Only IOException is caught here, so any other exception escapes this block.
            view.presentError(ex)
        } finally {
            // This runs on success and on any exception, so the loader shown earlier is always
            // hidden.
            loader.hide()
        }
    }
}
