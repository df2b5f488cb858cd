/*
 * Drives a screen that shows pro status, tip athletes, market lists and a two-athlete comparison,
 * choosing what to load from the market status. Each public method launches a coroutine that
 * starts its requests together as Deferreds, then awaits them in a fixed order and pushes the
 * results to separate listener views. fetchItems reports pro status and tips first, then reads the
 * market status; only an OPEN status goes on to the selections and their athletes. The comparison
 * methods also branch on market status to pick the open or closed comparison view. Network
 * failures arrive as IOException: per-item steps turn them into null or empty values, and status
 * steps hand them to the error view.
 */
package com.selvoro.cartolafc.renmelio.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepository
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.MasterCatValvoBexRepositoryImpl
import com.selvoro.cartolafc.renmelio.mastercatminimumvalue.repository.MinimumValueRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import ui.progress.VisibilityController
import app.ralsaro.SelvoVelSource
import app.ralsaro.SelvoVelSourceImpl
import app.error2.ErrorPresenter
import ixvidex.IxviDexListener
import valvobex.ValvoBex
import compareopen.CompareOpenListener
import tips.MasterCatTip
import pro.ProStatus

import java.io.IOException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The constructor takes concrete repository implementations and keeps each one as its interface
 * type in an internal property. The Fetch...Def helper classes are given the controller itself and
 * read these properties from it. The views are private vals and are only called.
 */
class RenmeLioController(
    proUserRepository: ProStatusFetcher,
    private val view: RenmeLioCallback,
    private val loadingView: VisibilityController,
    resourceProvider: SelvoVelSourceImpl,
    private val compareView: AthletesListener,
    marketAthletesRepository: MarketAthletesRepositoryImpl,
    masterCatLanroTroRepository: MasterCatLanroTroRepositoryImpl,
    private val valvoBexView: ListsListener,
    masterCatValvoBexRepository: MasterCatValvoBexRepositoryImpl,
    internal val marketStatusRepository: MarketStatusRepository,
    private val errorView: ErrorPresenter,
    private val marketStatusView: StatusListener,
    athleteScoredRepository: ScoredAthleteRepositoryImpl,
    valuationRepository: ValuationRepositoryImpl,
    private val compareClosedView: IxviDexListener,
    matchRepository: MatchRepositoryImpl,
    private val compareOpenView: CompareOpenListener
) : ViewModel() {

    internal val proUserRepository: ProStatusFetcher = proUserRepository
    internal val resourceProvider: SelvoVelSource = resourceProvider
    internal val marketAthletesRepository: MarketAthletesRepository = marketAthletesRepository
    internal val masterCatLanroTroRepository: MasterCatLanroTroRepository = masterCatLanroTroRepository
    internal val masterCatValvoBexRepository: MinimumValueRepository = masterCatValvoBexRepository
    internal val athleteScoredRepository: ScoredAthleteRepository = athleteScoredRepository
    internal val valuationRepository: ValuationRepository = valuationRepository
    internal val matchRepository: MatchRepository = matchRepository

    /**
     * Holds only lateinit slots for an Auth and the views; reading any of them before it is set
     * throws UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var centralBenefitsStateHolder: RenmeLioCallback
        lateinit var auth: Auth
        lateinit var loadingPresenter: VisibilityController
        lateinit var selvoVelStateHolder: AthletesListener
        lateinit var masterCatMinimumValueStateHolder: ListsListener
        lateinit var errorPresenter: ErrorPresenter
        lateinit var marketStatusStateHolder: StatusListener
        lateinit var selectedAthletesCompareStateHolder: IxviDexListener
        lateinit var selectedAthletesOpenMarketCompareStateHolder: CompareOpenListener

    }

    /**
     * Takes two requests already started by fetchItems and reports them to two views: pro status
     * to view, then tips with their athletes to compareView.
     */
    private suspend fun fetchCommonItems(
        proUserDef: Deferred<ProStatus?>,
        selvoVelDef: Deferred<List<MasterCatTip>>
    ) {
        // An IOException reports a null pro status instead of aborting, so the tip lists still
        // load.
        view.onResult(try { proUserDef.await() } catch (exception: IOException) { null } )
        val athletesDefs: List<Deferred<Athlete?>> = try {
            // Starts one concurrent athlete lookup per tip as soon as the tips arrive; if the tip
            // request fails, no lookups start.
            selvoVelDef.await().map { tip ->
                asyncInScope {
                    fetchTipAthlete(tip)
                }
            }
        } catch (exception: IOException) { emptyList() }
        // Awaiting the same Deferred again returns its stored result or rethrows the same
        // exception, so tips is null exactly when athletesDefs fell back to empty.
        val tips: List<MasterCatTip>? = try { selvoVelDef.await() } catch (exception: IOException) { null }
        // Lookups are awaited in order and each failure becomes null, so athletes[i] stays paired
        // with tips[i]; for example, three tips whose second lookup fails give [a, null, c].
        val athletes = athletesDefs.map {
            try {
                it.await()
            } catch (exception: IOException) {
                null
            }
        }
        // After a failed tip request this passes null tips with an empty athlete list.
        compareView.onAthletesChanged(tips, athletes)
    }

    /**
     * Called only for an OPEN market, with the two requests fetchItems started earlier. It fetches
     * one athlete per selection concurrently and reports the lists and athletes to valvoBexView in
     * a single call.
     */
    private suspend fun fetchOpenMarketItems(
        selectionCache: Deferred<CachedData<List<ValvoBex>>?>,
        listCache: Deferred<CachedData<List<MasterCatLanroTro>>>
    ) {
        // A failed selection request still reports an empty athlete list; a missing cache reports none.
        val athletesSelectionDefs: List<Deferred<Athlete?>>? = try {
            (selectionCache.await()?.data as List<ValvoBex>?)
                ?.map { selection -> asyncInScope { FetchOpenMarketAthleteDef(this@RenmeLioController, selection).fetchAthlete() } }
        } catch (exception: IOException) { emptyList() }
        // A failed list request becomes null and does not stop the athlete report.
        val lanroTroList: List<*>? = try {
            listCache.await().data as List<*>?
        } catch (exception: IOException) { null }
        // With no selection cache, the lists are reported with null athletes and nothing else is
        // awaited.
        if (athletesSelectionDefs == null) {
            valvoBexView.onListsChanged(lanroTroList, null)
            return
        }
        // As with tips, each failed lookup becomes null at its own index, keeping athletes aligned
        // with the selections.
        val athletes = athletesSelectionDefs.map {
            try {
                it.await()
            } catch (exception: IOException) {
                null
            }
        }
        valvoBexView.onListsChanged(lanroTroList, athletes)
    }

    /**
     * All five requests start before the error is hidden or the loader is shown. The two
     * open-market requests start in every case, but they are only awaited when the status is OPEN.
     */
    fun fetchItems(): Job = launchInScope {
        val proUserDef = asyncInScope { FetchItemsProUserDef(this@RenmeLioController).fetch() }
        val selvoVelDef = asyncInScope { FetchItemsSelvoVelDef(this@RenmeLioController).fetch() }
        val masterCatLanroTroListDef = asyncInScope { fetchAllAthleteInfos() }
        val valvoBexListDef = asyncInScope { fetchMinimumValueSelections() }
        val marketStatusRepositoryDef = asyncInScope { fetchMarketStatusForCompare() }
        errorView.hideError()
        loadingView.show()
        // Runs before the status is read, so pro status and tips reach their views whatever the
        // market state.
        fetchCommonItems(proUserDef, selvoVelDef)
        try {
            // fetchCommonItems and fetchOpenMarketItems absorb their own IOExceptions, so this
            // catch handles the status request's failure.
            val status = marketStatusRepositoryDef.await().data.status
            when (status) {
                StatusEnum.OPEN -> {
                    marketStatusView.onStatusChanged(status)
                    fetchOpenMarketItems(valvoBexListDef, masterCatLanroTroListDef)
                }
                // A closed market only reports its status; any other value leaves every view
                // untouched.
                StatusEnum.CLOSED -> marketStatusView.onStatusChanged(status)
                else -> {}
            }
        } catch (exception: IOException) {
            errorView.presentError(exception)
        } finally {
            // Hides the loader whether the status request succeeded or failed, matching the show()
            // above.
            loadingView.hide()
        }
    }

    /**
     * Compares two athletes identified by listAthletesIds, with different data depending on market
     * status. A null array, or a status other than OPEN or CLOSED, does nothing.
     */
    fun fetchAthletesSelectedCompare(listAthletesIds: IntArray?) = launchInScope {
        val deferredStatus = asyncInScope { fetchMarketStatusForCompare() }
        // This await sits outside the try blocks below, so a failure of the status request does
        // not reach errorView.
        val status = deferredStatus.await().data
        when(status.status) {
            StatusEnum.OPEN -> {
                listAthletesIds?.let {
                    // Every helper receives the same id array; the open comparison also loads
                    // upcoming matches.
                    val deferredAthleteOne = asyncInScope { masterCatAthleteOneInfoListDef(it) }
                    val deferredAthleteTwo = viewModelScope.async(Dispatchers.IO) { masterCatAthleteTwoInfoListDef(it) }
                    val deferredMarketOne = viewModelScope.async(Dispatchers.IO) { marketAthleteOneListDef(it) }
                    val deferredMarketTwo = viewModelScope.async(Dispatchers.IO) { marketAthleteTwoListDef(it) }
                    val deferredFutureGames = viewModelScope.async(Dispatchers.IO) { fetchSelectedMatches() }

                    errorView.hideError()
                    loadingView.show()
                    try {
                        // Arguments are awaited left to right. The first IOException skips the
                        // compare call and the remaining awaits, and the error view shows it.
                        compareOpenView.compare(
                            athleteOne = deferredAthleteOne.await()?.data,
                            athleteTwo = deferredAthleteTwo.await()?.data,
                            marketOne = deferredMarketOne.await(),
                            marketTwo =  deferredMarketTwo.await(),
                            futureGames = deferredFutureGames.await().data
                        )
                    } catch (networkException: IOException) {
                        errorView.presentError(networkException)
                    } finally {
                        loadingView.hide()
                    }
                }
            }
            // For a closed market, scored athletes and partial valorization take the place of
            // upcoming matches.
            StatusEnum.CLOSED -> {
                listAthletesIds?.let {
                    val deferredAthleteOne = asyncInScope { masterCatAthleteOneInfoListDef(it) }
                    val deferredAthleteTwo = viewModelScope.async(Dispatchers.IO) { masterCatAthleteTwoInfoListDef(it) }
                    val deferredMarketOne = viewModelScope.async(Dispatchers.IO) { marketAthleteOneListDef(it) }
                    val deferredMarketTwo = viewModelScope.async(Dispatchers.IO) { marketAthleteTwoListDef(it) }
                    val deferredScored = viewModelScope.async(Dispatchers.IO) { scoredAthleteListDef() }
                    val deferredValorization = viewModelScope.async(Dispatchers.IO) { athletePartialValorizationDef() }

                    errorView.hideError()
                    loadingView.show()
                    try {
                        // The positional order is athlete one, athlete two, scored list, market
                        // one, market two, valorization.
                        compareClosedView.compare(
                            deferredAthleteOne.await()?.data,
                            deferredAthleteTwo.await()?.data,
                            deferredScored.await().data,
                            deferredMarketOne.await(),
                            deferredMarketTwo.await(),
                            deferredValorization.await().data
                        )
                    } catch (networkException: IOException) {
                        errorView.presentError(networkException)
                    } finally {
                        loadingView.hide()
                    }
                }
            }
            else -> {}
        }
    }

    fun setLoadingStateCompareAthletes() {
        // Clears whichever comparison view the current market status selects, using the same
        // closed-versus-other split as fetchAthletesSelectedCompare. The body runs on the main
        // thread, as the views' LiveData need; the request goes through asyncInScope, on IO.
        viewModelScope.launch {
            val marketStatusRepositoryDef = asyncInScope { SetLoadingStateMarketStatusDef(this@RenmeLioController).fetchMarketStatus() }
            try {
                val status = marketStatusRepositoryDef.await().data.status
                when (status) {
                    StatusEnum.CLOSED -> compareClosedView.clear()
                    else -> compareOpenView.clear()
                }
            } catch (exception: IOException) {
                // On failure neither comparison view is cleared.
                errorView.presentError(exception)
            }
        }
    }
}
