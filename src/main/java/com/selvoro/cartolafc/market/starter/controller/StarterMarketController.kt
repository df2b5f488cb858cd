/*
 * Loads the starter athlete market into its views and buys or sells athletes in the open-market
 * line-up. fetchItems starts its requests together, each as a Deferred, and passes them to the
 * companion's presentItems. presentItems awaits them in a fixed order: filters go to the three
 * substitute controllers, market data to starterMarketView, favourite limits to page selection and
 * the favorites view, and one failure goes to the error reporter last. sellAthlete and buy each
 * run one line-up request and send an IOException to errorReporter through report. Builder holds
 * lateinit dependencies and gets AppInfoProvider from Koin.
 */
package com.selvoro.cartolafc.market.starter.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.athlete.filter.AthleteFilter
import app.competitions.model.MarketStatus
import app.error3.ErrorReporter
import league.favorites.FavoritesView
import filterresult.FilterResultSource
import filterresult.StatusFilterDefaults
import app.invite.holder.StateHolder
import app.invite.holder.StateHolderImpl
import app.logic.ConditionHelper
import app.options.OptionStore
import app.options.OptionStoreImpl
import app.pager.PageSelectionSource
import app.ui.range.DefaultRangeStore
import app.ui.range.RangeStore
import app.sorting.AthleteSortOrder
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.StatusRepository
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.favorite.repository.FavoriteRepository
import com.selvoro.cartolafc.favorite.repository.FavoriteRepositoryImpl
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationCheckerImpl
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.market.starter.interactor.StarterMarketImpl
import com.selvoro.cartolafc.market.starter.interactor.StarterMarketInteractor
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.substitute.controller.SubstituteFilterController
import com.selvoro.cartolafc.market.substitute.controller.SubstituteSelectionController
import com.selvoro.cartolafc.market.substitute.controller.SubstituteStatusController
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.Match
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The constructor takes concrete Impl types, but each field below is declared with its interface
 * type, so the rest of the class sees only the interfaces.
 */
internal class StarterMarketController(
    statusRepository: StatusRepositoryImpl,
    matchRepository: MatchRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    marketStatusRepository: MarketStatusRepository,
    favoriteRepository: FavoriteRepositoryImpl,
    substituteStatusController: SubstituteStatusController,
    substituteSelectionController: SubstituteSelectionController,
    substituteFilterController: SubstituteFilterController,
    starterMarketView: StarterMarketView,
    errorReporter: ErrorReporter,
    starterMarketInteractor: StarterMarketImpl,
    lineUpOpenMarket: LineUpOpenMarket,
    brasaVikParticipationChecker: BrasaVikParticipationCheckerImpl,
    appInfoProvider: AppInfoProvider,
    favoritesView: FavoritesView,
    pageSelectionSource: PageSelectionSource,
    masterCatLanroTroRepository: MasterCatLanroTroRepositoryImpl
) : ViewModel() {
    /**
     * The four stores are assigned shared objects rather than constructor arguments, so every
     * instance of this controller reads the same stores.
     */
    internal val statusFilter: FilterResultSource = StatusFilterDefaults
    internal val statusRepository: StatusRepository = statusRepository
    internal val sortOrder: OptionStore = OptionStoreImpl.INSTANCE
    internal val priceFilter: RangeStore = DefaultRangeStore.INSTANCE
    internal val clubFilter: StateHolder = StateHolderImpl.INSTANCE
    internal val matchRepository: MatchRepository = matchRepository
    internal val advertisementRepository: AdvertisementRepository = advertisementRepository
    internal val marketStatusRepository: MarketStatusRepository = marketStatusRepository
    internal val favoriteRepository: FavoriteRepository = favoriteRepository
    internal val substituteStatusController: SubstituteStatusController = substituteStatusController
    internal val substituteSelectionController: SubstituteSelectionController = substituteSelectionController
    internal val substituteFilterController: SubstituteFilterController = substituteFilterController
    internal val starterMarketView: StarterMarketView = starterMarketView
    internal val errorReporter: ErrorReporter = errorReporter
    internal val starterMarketInteractor: StarterMarketInteractor = starterMarketInteractor
    internal val lineUpOpenMarket: LineUpOpenMarket = lineUpOpenMarket
    internal val brasaVikParticipationChecker: BrasaVikParticipationChecker =
        brasaVikParticipationChecker
    internal val appInfoProvider: AppInfoProvider = appInfoProvider
    internal val favoritesView: FavoritesView = favoritesView
    internal val pageSelectionSource: PageSelectionSource = pageSelectionSource
    internal val masterCatLanroTroRepository: MasterCatLanroTroRepository =
        masterCatLanroTroRepository

    /**
     * Every request starts at once on IO; presentItems then awaits them on the main thread and fills
     * the views. filters holds the chosen position ids; onlyFavorites lists the favourites alone.
     */
    fun fetchItems(query: String, filters: List<Int>, onlyFavorites: Boolean): Job =
        launchInScope {
            // presentItems receives the Deferreds rather than their results, so fetchItems waits
            // for nothing itself. A slow source holds up only the steps from its first await
            // onwards; the requests started before it keep running.
            presentItems(
                controller = this@StarterMarketController,
                statusFilterSource = asyncInScope { fetchStatusFilter() },
                statusesSource = asyncInScope { fetchStatuses() },
                sortOrderSource = asyncInScope { fetchSortOrder() },
                priceFilterSource = asyncInScope { fetchPriceFilter() },
                clubFilterSource = asyncInScope { clubFilter.get() },
                athletesSource = asyncInScope {
                    // The interactor takes its arguments as filters, query, onlyFavorites, which
                    // is not the order fetchItems receives them in, so keep this order if either
                    // signature changes.
                    starterMarketInteractor.fetchAthletes(filters, query, onlyFavorites)
                },
                lineUpSource = asyncInScope { lineUpOpenMarket.getLineUp() },
                cachedListSource = asyncInScope { matchRepository.getMatches() },
                advertisementSource = asyncInScope {
                    // The first advertisement config is looked up by this fixed key, while the
                    // second comes from fetchRecurrentAdConfig. showMarket receives them as two
                    // separate arguments.
                    advertisementRepository.getAdConfig("publicidade_mercado_atleta_dynamic")
                },
                advertisementSource2 = asyncInScope { fetchRecurrentAdConfig() },
                marketStatusSource = asyncInScope { fetchMarketStatus() },
                favoritesListSource = asyncInScope { fetchFavorites() },
                onlyFavorites = onlyFavorites,
                marketListSource = asyncInScope { fetchMasterCatAthleteInfos() }
            )
        }

    /**
     * The athlete leaves the open-market line-up; a failed request is reported and the line-up stays
     * as it was.
     */
    fun sellAthlete(atletaId: Int): Job =
        launchInScope {
            try {
                // Awaiting the child here rethrows the request's failure inside this try. Only
                // IOException is caught, so any other exception type leaves the launched
                // coroutine.
                asyncInScope { lineUpOpenMarket.sellAthlete(atletaId) }.await()
            } catch (e: IOException) {
                // After a failure the line-up keeps the athlete and the user sees the message. The
                // request is not retried.
                report(e)
            }
        }

    /**
     * The market's athlete is fetched and added to the open-market line-up; a failed request is
     * reported.
     */
    fun buy(atletaId: Int): Deferred<Unit> =
        launchInScope {
            try {
                asyncInScope {
                    // fetchAthlete must finish before addAthlete runs, so a failed fetch adds
                    // nothing. A failure from either call lands in the catch below.
                    lineUpOpenMarket.addAthlete(starterMarketInteractor.fetchAthlete(atletaId))
                }.await()
            } catch (e: IOException) {
                // The returned Deferred completes normally after an IOException is reported, so
                // callers cannot tell a failed purchase from a successful one by its result.
                report(e)
            }
        }

    /**
     * A null argument does nothing, so presentItems can pass a chain of possibly null exceptions.
     * When the message is null, toString is shown instead, so the user still sees at least the
     * exception's class name.
     */
    private fun report(exception: IOException?) {
        exception?.let { errorReporter.showError(it.message ?: it.toString()) }
    }

    companion object {
        /**
         * The order is fixed: filters first, then the market, then the team-dependent updates,
         * then the error report. Awaiting marketStatusSource, lineUpSource or favoritesListSource
         * more than once costs nothing after the first time, because a completed Deferred returns
         * the same result each time.
         */
        private suspend fun presentItems(
            controller: StarterMarketController,
            statusFilterSource: Deferred<AthleteFilter.StatusFilter>,
            statusesSource: Deferred<CachedData<List<Status>>>,
            sortOrderSource: Deferred<AthleteSortOrder>,
            priceFilterSource: Deferred<AthleteFilter.PriceFilter>,
            clubFilterSource: Deferred<AthleteFilter.ClubFilter>,
            athletesSource: Deferred<List<Athlete>>,
            lineUpSource: Deferred<LineUpOpenMarketOutput>,
            cachedListSource: Deferred<CachedData<List<Match>>>,
            advertisementSource: Deferred<AdvertisementConfig?>,
            advertisementSource2: Deferred<AdvertisementConfig?>,
            marketStatusSource: Deferred<CachedData<MarketStatus>>,
            favoritesListSource: Deferred<CachedData<List<Int>>>,
            onlyFavorites: Boolean,
            marketListSource: Deferred<CachedData<List<MasterCatLanroTro>>>
        ) {
            // The statuses' data is passed on even when that load failed. Its exception is read
            // only at the end of presentItems, so the filter is still drawn from whatever data
            // came back.
            controller.substituteStatusController.updateStatusFilter(
                statusFilterSource.await(),
                statusesSource.await().data
            )
            // The sort order is awaited only after both status sources have completed.
            controller.substituteSelectionController.showSelection(sortOrderSource.await())
            // This waits for both the price and club stores before the filter controller is
            // updated once with the two values.
            controller.substituteFilterController.updateFilter(
                priceFilterSource.await(),
                clubFilterSource.await()
            )

            // The participation check starts only here, after all the filter sources have been
            // awaited, so it does not overlap with their wait. It does overlap with the market
            // sources awaited next.
            val participation = controller.asyncInScope { controller.brasaVikParticipationChecker.get() }
            // The sixth argument comes from ConditionHelper.conditionalAnd applied to three
            // values: the market status's isMastercatTrialEnabled flag, whether the participation
            // result has null data, and whether the device is a tablet. maxFavoriteFree and
            // maxFavoritePro are both passed, and the view receives onlyFavorites unchanged.
            controller.starterMarketView.showMarket(
                athletesSource.await(),
                lineUpSource.await(),
                cachedListSource.await().data,
                advertisementSource.await(),
                advertisementSource2.await(),
                ConditionHelper.conditionalAnd(
                    marketStatusSource.await().data.isMastercatTrialEnabled,
                    participation.await().data == null,
                    controller.appInfoProvider.isTablet()
                ),
                favoritesListSource.await().data,
                marketStatusSource.await().data.maxFavoriteFree,
                marketStatusSource.await().data.maxFavoritePro,
                onlyFavorites,
                marketListSource.await().data
            )
            // Runs only when the lineup has a team. Without one, page selection and the favorites
            // view are not updated. team.isPro chooses between the free and pro limits given to
            // each.
            lineUpSource.await().team?.let { team ->
                controller.pageSelectionSource.emitSelection(
                    marketStatusSource.await().data.maxFavoriteFree,
                    marketStatusSource.await().data.maxFavoritePro,
                    team.isPro
                )
                // The favorites view gets the same two limits as page selection, but with
                // team.isPro first instead of last. It also gets the favourite ids, whose data is
                // used even when their load failed.
                controller.favoritesView.updateFavorites(
                    team.isPro,
                    marketStatusSource.await().data.maxFavoriteFree,
                    marketStatusSource.await().data.maxFavoritePro,
                    favoritesListSource.await().data
                )
            }

            // Reports the first failure among statuses, cached list and favorites.
            controller.report(
                statusesSource.await().exception
                    ?: cachedListSource.await().exception
                    ?: favoritesListSource.await().exception
            )
        }
    }

    /**
     * Every lateinit field must be set before it is read, or Kotlin throws
     * UninitializedPropertyAccessException. The builder has no fields for the repositories, the
     * interactor or the line-up.
     */
    class Builder : KoinComponent {
        /**
         * The context is held here for whatever code assembles the controller. The controller's
         * constructor takes no Context.
         */
        lateinit var context: Context
        lateinit var substituteStatusController: SubstituteStatusController
        lateinit var errorReporter: ErrorReporter
        lateinit var substituteSelectionController: SubstituteSelectionController
        lateinit var substituteFilterController: SubstituteFilterController
        lateinit var starterMarketView: StarterMarketView
        lateinit var auth: Auth
        /**
         * by inject() resolves the provider from Koin lazily on first access, so Koin must already
         * hold a definition for AppInfoProvider by then.
         */
        val appInfoProvider: AppInfoProvider by inject()
        lateinit var favoritesView: FavoritesView
        lateinit var pageSelectionSource: PageSelectionSource
    }
}
