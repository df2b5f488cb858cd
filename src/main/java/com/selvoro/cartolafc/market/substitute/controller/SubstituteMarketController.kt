/*
 * Drives the substitute-market screen for one substitute slot as a ViewModel. fetchItems starts
 * thirteen loads at once: the substitute, the lineup, athletes for the slot and search query,
 * matches, two ad configs, saved sort, status, price and club selections, athlete statuses, market
 * status and MasterCat data. presentFetchedItems then awaits them on the main thread in a fixed
 * order and hands each result to the view or to the status, selection or filter controller. The
 * four shared stores keep the user's selections between loads, and setInitialPriceFilter writes
 * the price range that the next fetch reads.
 */
package com.selvoro.cartolafc.market.substitute.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.athlete.filter.AthleteFilter.ClubFilter
import app.athlete.filter.AthleteFilter.PriceFilter
import app.athlete.filter.AthleteFilter.StatusFilter
import filterresult.FilterResultSource
import filterresult.StatusFilterDefaults
import app.logic.ConditionHelper
import app.competitions.model.MarketStatus
import app.options.OptionStore
import app.options.OptionStoreImpl
import app.ui.range.DefaultRangeStore
import app.ui.range.RangeStore
import app.sorting.AthleteSortOrder
import app.invite.holder.StateHolder
import app.invite.holder.StateHolderImpl
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.StatusRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.substitute.interactor.SubstituteInteractor
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException

/**
 * substituteIndex is the slot this controller works on; both the substitute lookup and the
 * athletes-by-position query use it.
 */
class SubstituteMarketController(
    internal val lineUpOpenMarket: LineUpOpenMarket,
    internal val substituteInteractor: SubstituteInteractor,
    internal val matchRepository: MatchRepository,
    internal val advertisementRepository: AdvertisementRepository,
    internal val statusRepository: StatusRepository,
    internal val marketStatusRepository: MarketStatusRepository,
    internal val substituteIndex: Int,
    internal val substituteView: SubstituteView,
    internal val substituteStatusController: SubstituteStatusController,
    internal val substituteSelectionController: SubstituteSelectionController,
    internal val substituteFilterController: SubstituteFilterController,
    internal val brasaVikParticipationChecker: BrasaVikParticipationChecker,
    internal val appInfoProvider: AppInfoProvider,
    internal val masterCatLanroTroRepository: MasterCatLanroTroRepository
) : ViewModel() {

    /**
     * These four stores are fixed shared instances rather than constructor arguments, so the sort,
     * status, price and club selections they return are not scoped to this controller.
     */
    internal val optionStore: OptionStore = OptionStoreImpl.INSTANCE
    internal val filterResultSource: FilterResultSource = StatusFilterDefaults
    internal val rangeStore: RangeStore = DefaultRangeStore.INSTANCE
    internal val stateHolder: StateHolder = StateHolderImpl.INSTANCE

    /**
     * The loads started by fetchItems; the screen clears the list when it closes.
     */
    val pendingRequests = mutableListOf<Job>()

    /**
     * Each load runs as its own async child of the asyncInScope coroutine, so they run
     * concurrently and a slow one does not delay starting the others. The returned Job is also
     * kept in pendingRequests so the screen can track it. The two ad lookups differ only by their
     * config key.
     */
    @Throws(IOException::class)
    fun fetchItems(query: String, forceReload: Boolean): Job = asyncInScope {
        presentFetchedItems(
            athleteDeferred = async { lineUpOpenMarket.getSubstitute(substituteIndex) },
            lineupDeferred = async { lineUpOpenMarket.getLineUp() },
            showcaseAthletesDeferred = async { substituteInteractor.getAthletesByPosition(substituteIndex, query) },
            verifiedLineupDeferred = async { matchRepository.getMatches() },
            topAdsConfigDeferred = async { advertisementRepository.getAdConfig("publicidade_mercado_atleta_dynamic") },
            bottomAdsConfigDeferred = async { advertisementRepository.getAdConfig("publicidade_mercado_atleta_recorrente_dynamic") },
            selectedOptionDeferred = async { optionStore.get() },
            selectedStatusDeferred = async { filterResultSource.get() },
            athleteStatusesDeferred = async { statusRepository.fetchStatuses() },
            selectedPriceRangeDeferred = async { rangeStore.get() },
            selectedClubsDeferred = async { stateHolder.get() },
            marketStatusDeferred = async { marketStatusRepository.getFullStatus() },
            masterCatDeferred = async { masterCatLanroTroRepository.fetchAll() }
        )
    }.also { pendingRequests.add(it) }

    /**
     * Fire-and-forget: the launched job is not added to pendingRequests.
     */
    fun addSubstitute(index: Int) {
        asyncInScope {
            addSubstituteOrShowError(index)
        }
    }

    /**
     * The order of the awaits decides what reaches the screen first. The substitute is awaited and
     * shown first, then the status filter and sort selection, then the main list, and last the
     * price and club filters. If a deferred failed, its await rethrows and the steps after it are
     * skipped.
     */
    suspend fun presentFetchedItems(
        athleteDeferred: Deferred<Athlete?>,
        lineupDeferred: Deferred<LineUpOpenMarketOutput>,
        showcaseAthletesDeferred: Deferred<List<Athlete>>,
        verifiedLineupDeferred: Deferred<CachedData<List<Match>>>,
        topAdsConfigDeferred: Deferred<AdvertisementConfig?>,
        bottomAdsConfigDeferred: Deferred<AdvertisementConfig?>,
        selectedOptionDeferred: Deferred<AthleteSortOrder>,
        selectedStatusDeferred: Deferred<StatusFilter>,
        athleteStatusesDeferred: Deferred<CachedData<List<Status>>>,
        selectedPriceRangeDeferred: Deferred<PriceFilter>,
        selectedClubsDeferred: Deferred<ClubFilter>,
        marketStatusDeferred: Deferred<CachedData<MarketStatus>>,
        masterCatDeferred: Deferred<CachedData<List<MasterCatLanroTro>>>
    // The presenters set their LiveData, which only the main thread may do.
    ): Unit = withContext(Dispatchers.Main) {
        val nextSubstitute = athleteDeferred.await()
        substituteView.showAthlete(nextSubstitute)

        val selectedStatus = selectedStatusDeferred.await()
        val athleteStatuses = athleteStatusesDeferred.await()
        // Only the status list's data goes to the status controller; any cache exception it
        // carries is handled at the end.
        substituteStatusController.updateStatusFilter(selectedStatus, athleteStatuses.data)

        substituteSelectionController.showSelection(selectedOptionDeferred.await())

        val lineup = lineupDeferred.await()
        val athletes = lineup.athletes
        val showcaseAthletes = showcaseAthletesDeferred.await()
        val verifiedLineup = verifiedLineupDeferred.await().data
        // This is null when the lineup has no team, and the view receives the nullable value as
        // is.
        val isUserProfessional = lineup.team?.isPro
        val topAdsConfig = topAdsConfigDeferred.await()
        val bottomAdsConfig = bottomAdsConfigDeferred.await()

        // Market status data must be present here. If it is null, the !! throws, and nothing from
        // showData onward runs, although the athlete, status filter and selection are already on
        // screen.
        val isMastercatTrialEnabled = marketStatusDeferred.await().data!!.isMastercatTrialEnabled
        // The team counts as eligible when the participation checker returns no data.
        val isTeamEligibleForMastercatTrial = brasaVikParticipationChecker.get().data == null
        val isMasterCatLanroTroEnabled = ConditionHelper.conditionalAnd(isMastercatTrialEnabled, isTeamEligibleForMastercatTrial, appInfoProvider.isTablet())
        val masterCat = masterCatDeferred.await().data

        substituteView.showData(
            athletes,
            showcaseAthletes,
            nextSubstitute,
            verifiedLineup,
            isUserProfessional,
            topAdsConfig,
            bottomAdsConfig,
            isMasterCatLanroTroEnabled,
            masterCat
        )

        val selectedPriceRange = selectedPriceRangeDeferred.await()
        val selectedClubs = selectedClubsDeferred.await()
        substituteFilterController.updateFilter(selectedPriceRange, selectedClubs)

        // Matches and statuses can carry a cache exception while still returning data, so their
        // data is shown first and the error is reported afterwards. Only one error is presented:
        // if both carry one, the matches exception wins because it comes first in the list.
        // Awaiting these deferreds again just returns the values already completed.
        val exposedException = listOf(verifiedLineupDeferred.await().exception, athleteStatusesDeferred.await().exception).firstNotNullOfOrNull { it }
        exposedException?.let {
            substituteView.presentInvalidCacheError(it)
        }
    }

    /**
     * The upper bound defaults to the substitute's price, or to 25.0 when there is no substitute
     * or no price. For example, a price of 12.5 stores PriceFilter(0.0f, 12.5f, true), and a
     * missing substitute stores PriceFilter(0.0f, 25.0f, true).
     */
    suspend fun setInitialPriceFilter() {
        val price = lineUpOpenMarket.getSubstitute(substituteIndex)?.price?.toFloat() ?: 25.0f
        rangeStore.set(PriceFilter(0.0f, price, true))
    }

    /**
     * When the interactor returns null for the index, nothing is added and the view is not told.
     */
    suspend fun tryAddSubstitute(index: Int) {
        val athlete = substituteInteractor.getAthlete(index)
        if (athlete != null) {
            lineUpOpenMarket.addSubstitute(athlete)
            // showEmpty raises the flag that closes the screen with RESULT_OK.
            substituteView.showEmpty()
        }
    }

    /**
     * Holds the screen-side parts needed to build the controller. The lateinit fields must be
     * assigned before they are read, or Kotlin throws UninitializedPropertyAccessException. index
     * starts at 0 when it is not set.
     */
    class Builder : KoinComponent {
        var index: Int = 0
        lateinit var substituteView: SubstituteView
        lateinit var substituteStatusController: SubstituteStatusController
        lateinit var substituteSelectionController: SubstituteSelectionController
        lateinit var substituteFilterController: SubstituteFilterController
        lateinit var context: Context
        lateinit var auth: Auth
        /**
         * Both injected properties resolve lazily through Koin on first access, so a missing Koin
         * definition fails only when they are first used.
         */
        private val lineUpOpenMarket: LineUpOpenMarket by inject()
        val appInfoProvider: AppInfoProvider by inject()
    }
}
