/*
 * Loads the scored-athletes screen and hands the result to the presenter. fetchItems runs inside
 * asyncInScope and starts three concurrent loads: name-filtered athletes, the closed-market lineup
 * and the valuation map. It reads the ad config directly and passes all four to tryPresentItems.
 * That method awaits each load and picks one error to report. It then switches to the main
 * dispatcher to show the athletes and report the error.
 */
package com.selvoro.cartolafc.scoredathleteview.controller

import android.content.Context

import androidx.lifecycle.ViewModel

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.scoredathleteview.iteractor.ScoredAthletesFilterImpl
import com.selvoro.cartolafc.scoredathleteview.iteractor.ScoredAthletesInteractor
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl
import com.selvoro.core.asyncInScope

import app.error2.ErrorPresenter

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ui.progress.VisibilityController

class ScoredAthletesController(
    val presenter: ScoredAthletesView,
    val view: ErrorPresenter,
    val dispatcher: VisibilityController,
    athletesInteractor: ScoredAthletesFilterImpl,
    val closedMarketRepository: LineUpClosedMarket,
    advertisementRepository: AdvertisementRepositoryImpl,
    valuationRepository: ValuationRepositoryImpl
) : ViewModel() {

    /**
     * Constructor arguments are kept under their interface types, so the rest of the class sees
     * only the interface members.
     */
    val athletesInteractor: ScoredAthletesInteractor = athletesInteractor
    val advertisementRepository: AdvertisementRepository = advertisementRepository
    val valuationRepository: ValuationRepository = valuationRepository

    private suspend fun tryPresentItems(
        itemsCached: Deferred<CachedData<List<Athlete>>>,
        userCached: Deferred<CachedData<LineUpClosedMarketOutput>>,
        advertisementConfig: AdvertisementConfig?,
        valuationMap: Deferred<CachedData<Map<Int, Double>>>
    ) {
        // Awaiting here suspends until each async load finishes; the loads themselves were started
        // earlier and run side by side.
        val itemsResult = itemsCached.await()
        val items = itemsResult.data
        // A lineup without a team leaves team null, so the pro flag passed below is null rather
        // than false.
        val team = userCached.await().data.team

        val valuation = valuationMap.await()
        // Errors are ranked athletes, then lineup, then valuation; only the first non-null one is
        // reported, so a later one is hidden when an earlier one exists.
        val exception = listOfNotNull(
            itemsResult.exception,
            userCached.await().exception,
            valuation.exception
        ).firstOrNull()
        // The presenters set their LiveData, which only the main thread may do.
        withContext(Dispatchers.Main) {
            // Data is shown even when an exception exists, because each CachedData still carries
            // its data alongside the error.
            presenter.showAthletes(
                items,
                advertisementConfig,
                team?.isPro,
                valuation.data
            )

            // Reports the first cache error found, if any
            exception?.let { view.presentInvalidCacheError(it) }
        }
    }

    /**
     * The ad config is fetched in the launching block rather than its own async, so it is read
     * after the three loads have started but before any of them is awaited.
     */
    fun fetchItems(name: String?): Job = asyncInScope {
        tryPresentItems(
            async { athletesInteractor.get(name) },
            async { closedMarketRepository.getLineUp() },
            advertisementRepository.getAdConfig("publicidade_pos_rodada_lista_dynamic"),
            async { valuationRepository.getValuation() }
        )
    }

    /**
     * Reading any of these lateinit fields before assigning it throws
     * UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var presenter: ScoredAthletesView
        lateinit var view: ErrorPresenter
        lateinit var dispatcher: VisibilityController
        lateinit var context: Context
        lateinit var auth: Auth
    }
}
