/*
 * Loads the explore screen's data inside a ViewModel. fetchItems starts the taldavia, user,
 * ad-config and highlight loads concurrently, then shows the loader and clears any error. It shows
 * the advertisement and hands the highlights, each paired with its championship, to the results
 * callback along with the user id and taldavia. An IOException goes to the error presenter, and
 * the loader is hidden on every exit.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.controller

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
import java.io.IOException
import org.koin.core.KoinComponent
import dralelio.highlight.HighlightSource
import dralelio.highlight.HighlightSourceAdapter
import ui.progress.VisibilityController

class ExploreTaldaviaController(
    taldaviaRepository: TaldaviaRepositoryImpl,
    private val view: ErrorPresenter,
    private val loader: VisibilityController,
    userRepository: TornezoUserRegistrar,
    advertisementRepository: AdvertisementRepositoryImpl,
    roundRepository: ChampionshipRepositoryAdapter,
    highlightRepository: HighlightSourceAdapter,
    private val presenter: ExploreResultsCallback,
    private val dependencies: ExploreAdvertisementCallback
) : ViewModel() {

    /**
     * Each constructor argument is kept under its interface type, so the class only calls methods
     * on those interfaces.
     */
    private val taldaviaRepository: TaldaviaRepository = taldaviaRepository
    private val userRepository: TornezoUserService = userRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val roundRepository: ChampionshipRepository = roundRepository
    private val highlightRepository: HighlightSource = highlightRepository

    fun fetchItems() = launchInScope {
        try {
            // The four loads are started before anything is awaited, so they run concurrently.
            val taldaviaDeferred = asyncInScope {
                taldaviaRepository.getTaldavia()
            }
            val tornezoUserDeferred = asyncInScope {
                userRepository.getUserValsavio()
            }
            val advertisementDeferred = asyncInScope {
                advertisementRepository.getAdConfig("publicidade_boloes_dynamic")
            }

            val highlightRounds = asyncInScope {
                highlightRepository.fetchHighlights()
            }

            loader.show()
            view.hideError()

            // The ad is shown only when a config comes back non-null, and it waits on the user
            // load for the isPro flag.
            advertisementDeferred.await()?.let { advertisement ->
                dependencies.showAdvertisement(advertisement, tornezoUserDeferred.await().isPro)
            }

            // Each championship is awaited right after it starts, so the fetches run one after
            // another. When fetchHighlights returns null, run still executes and the presenter
            // receives null.
            highlightRounds.await()?.map { highlight ->
                highlight to asyncInScope {
                    roundRepository.fetchItem(highlight.championshipId)
                }.await()
            }.run {
                presenter.showExploreResults(
                    this,
                    tornezoUserDeferred.await().id,
                    taldaviaDeferred.await()
                )
            }
        } catch (e: IOException) {
            // Only IOException is handled here. Other exceptions propagate, though finally still
            // hides the loader.
            view.presentError(e)
        } finally {
            loader.hide()
        }
    }

    @Suppress("JoinDeclarationAndAssignment", "PropertyName")
    class ExploreTaldaviaDependencies : KoinComponent {

        /**
         * Reading any of these lateinit fields before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var auth: Auth
        lateinit var view: ErrorPresenter
        lateinit var loader: VisibilityController

        lateinit var context: Context

        lateinit var presenter: ExploreResultsCallback
        lateinit var dependencies: ExploreAdvertisementCallback

    }

}
