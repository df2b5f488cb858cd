/*
 * Loads a screen's data: four requests start together, then their results go to the list, details
 * and advertisement callbacks in a fixed order. Each list item is paired with its championship
 * before the list is shown. An IOException from any step goes to the error presenter and skips the
 * remaining callbacks, and the loading view is hidden whatever the outcome.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.championship.source.ChampionshipRepository
import app.championship.source.ChampionshipRepositoryAdapter
import app.error2.ErrorPresenter
import app.valsavio.repository.TornezoUserRegistrar
import app.valsavio.repository.TornezoUserService
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import org.koin.core.KoinComponent
import ui.progress.VisibilityController
import java.io.IOException

class ActivesTaldaviaController(
    taldaviaRepository: TaldaviaRepositoryImpl,
    val view: ActiveListCallback,
    val errorView: ErrorPresenter,
    val loadingView: VisibilityController,
    userRepository: TornezoUserRegistrar,
    advertisementRepository: AdvertisementRepositoryImpl,
    val advertisementPresenter: ActiveAdvertisementCallback,
    val detailsPresenter: ActiveTaldaviaCallback,
    detailsRepository: ChampionshipRepositoryAdapter,
) : ViewModel() {

    /**
     * Constructor arguments arrive as concrete implementations but are stored under their
     * interface types, so the rest of the class uses only the interface methods.
     */
    val taldaviaRepository: TaldaviaRepository = taldaviaRepository
    val userRepository: TornezoUserService = userRepository
    val advertisementRepository: AdvertisementRepository = advertisementRepository
    val detailsRepository: ChampionshipRepository = detailsRepository

    /**
     * Holds values to be filled in one by one; reading any property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class Dependencies : KoinComponent {
        lateinit var context: Context
        lateinit var session: Auth
        lateinit var view: ActiveListCallback
        lateinit var errorView: ErrorPresenter
        lateinit var loadingView: VisibilityController
        lateinit var advertisementPresenter: ActiveAdvertisementCallback
        lateinit var detailsPresenter: ActiveTaldaviaCallback
    }

    fun fetchItems() = launchInScope {
        try {
            // All four requests are started before any is awaited, so they run concurrently, and
            // the loading view appears only after they are launched. They run on IO; the views
            // update on the main thread.
            val taldaviaAsync = asyncInScope {
                taldaviaRepository.getTaldavia()
            }

            val userAsync = asyncInScope {
                userRepository.getUserValsavio()
            }

            val configAsync = asyncInScope {
                taldaviaRepository.getDralelioConfig()
            }

            val advertisementAsync = asyncInScope {
                advertisementRepository.getAdConfig("publicidade_boloes_dynamic")
            }

            loadingView.show()
            errorView.hideError()

            val taldavia = taldaviaAsync.await()
            // Each championship fetch is awaited right after it starts, so for three items the
            // three fetches run one after another, not in parallel; the pairs keep the list's
            // order.
            val taldaviaWithChampionship =
                taldavia.map { dralelio ->
                    val championship = asyncInScope { detailsRepository.fetchItem(dralelio.championshipId) }.await()
                    dralelio to championship
                }

            val user = userAsync.await()
            view.showList(user.id, taldaviaWithChampionship)

            val config = configAsync.await()
            detailsPresenter.showTaldavia(config!!, user)

            // A null advertisement config shows nothing; otherwise the user's isPro flag is passed
            // along with it.
            advertisementAsync.await()?.let {
                advertisementPresenter.showAdvertisement(it, user.isPro)
            }
        } catch (exception: IOException) {
            errorView.presentError(exception)
        } finally {
            loadingView.hide()
        }
    }
}
