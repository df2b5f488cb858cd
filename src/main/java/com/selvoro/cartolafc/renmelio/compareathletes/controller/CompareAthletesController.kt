/*
 * Builds an athlete comparison for a nickname filter, choosing the comparison by the current
 * market status. One coroutine starts three parallel fetches: the MasterCatLanroTro data, the
 * market athletes and the market status. It then awaits the status and passes the other results to
 * the comparator's open-market or closed-market method. The closed-market path also fetches scores
 * and valuations. The loading indicator is shown for the whole run and hidden at the end, and an
 * IOException is handed to the error presenter.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.controller

import androidx.lifecycle.ViewModel
import athletecomparator.AthleteComparator
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepository
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import ui.progress.VisibilityController
import java.io.IOException

internal class CompareAthletesController internal constructor(
    private val loadingView: VisibilityController,
    marketAthletesRepositoryImpl: MarketAthletesRepositoryImpl,
    masterCatLanroTroRepositoryImpl: MasterCatLanroTroRepositoryImpl,
    private val errorPresenter: ErrorPresenter,
    private val comparator: AthleteComparator,
    scoredAthleteRepositoryImpl: ScoredAthleteRepositoryImpl,
    valuationRepositoryImpl: ValuationRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository
) : ViewModel() {

    /**
     * The constructor receives concrete implementations but keeps only their interface types, so
     * the rest of the class depends on the repository contracts alone.
     */
    private val marketAthletesRepository: MarketAthletesRepository = marketAthletesRepositoryImpl
    private val masterCatLanroTroRepository: MasterCatLanroTroRepository = masterCatLanroTroRepositoryImpl
    private val scoredAthleteRepository: ScoredAthleteRepository = scoredAthleteRepositoryImpl
    private val valuationRepository: ValuationRepository = valuationRepositoryImpl

    internal fun fetchItems(nickNameFilter: String) =
        launchInScope {
            // All three requests start before the error is cleared and the loader is shown, so
            // they already run while the UI updates.
            val masterCatLanroTroDeferred = asyncInScope { masterCatLanroTroRepository.fetchAll() }
            val marketAthletesDeferred = asyncInScope { marketAthletesRepository.fetchAthletes() }
            val marketStatusDeferred = asyncInScope { marketStatusRepository.getStatus() }
            errorPresenter.hideError()
            loadingView.show()
            try {
                // Only the status is awaited first. The other deferred results are awaited inside
                // the branch that uses them, and the fallback branch never awaits them.
                when(marketStatusDeferred.await().data.status) {
                    StatusEnum.OPEN -> {
                        comparator.compareWithMarketOpen(
                            nickNameFilter,
                            masterCatLanroTroDeferred.await().data,
                            marketAthletesDeferred.await()
                        )
                    }
                    StatusEnum.CLOSED -> {
                        // scores and partial valuations are only loaded while the market is closed
                        val scoredAthleteDeferred = asyncInScope { scoredAthleteRepository.getScored() }
                        // This request and the scored request are both started before either is
                        // awaited, so they run in parallel with each other.
                        val valuationDeferred = asyncInScope { valuationRepository.getValuation() }
                        // The nickname filter comes last here, while the open-market call takes it
                        // first.
                        comparator.compareWithMarketClosed(
                            masterCatLanroTroDeferred.await().data,
                            scoredAthleteDeferred.await().data,
                            marketAthletesDeferred.await(),
                            valuationDeferred.await().data,
                            nickNameFilter
                        )
                    } else -> {
                        // no comparison for other market statuses
                    }
                }
            } catch (exception: IOException) {
                // Only IOException is caught. Any other exception from an await or the comparator
                // leaves this coroutine, though the finally block still runs.
                errorPresenter.presentError(exception)
            } finally {
                // This runs on success, after a status with no comparison, and after a failure, so
                // the loader never stays visible.
                loadingView.hide()
            }
        }

    /**
     * Each field is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal class ControllerDependencies {
        lateinit var loadingView: VisibilityController
        lateinit var errorPresenter: ErrorPresenter
        lateinit var comparator: AthleteComparator
        lateinit var authSession: Auth
    }
}
