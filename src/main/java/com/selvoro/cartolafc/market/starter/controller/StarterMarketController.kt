package com.selvoro.cartolafc.market.starter.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.athlete.filter.AthleteFilter
import app.competitions.model.MarketStatus
import errors.ErrorReporter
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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * ViewModel that starts every market load at once and pushes the results to the substitute
 * controllers and views. Constructor parameters take concrete types but are kept under their
 * interface types.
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
     * These five fields are assigned shared objects rather than constructor arguments, so every
     * instance of this controller reads the same stores.
     */
    internal val filterResultSource: FilterResultSource = StatusFilterDefaults
    internal val statusRepository: StatusRepository = statusRepository
    internal val optionStore: OptionStore = OptionStoreImpl.INSTANCE
    internal val rangeStore: RangeStore = DefaultRangeStore.INSTANCE
    internal val stateHolder: StateHolder = StateHolderImpl.INSTANCE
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
     * Each async block starts as soon as it is created, so all loads run concurrently. Views are
     * filled only when presentItems awaits them.
     */
    fun fetchItems(query: String, filters: List<SubstituteFilter>, reload: Boolean): Job =
        asyncInScope {
            // The status filter is requested with no query and no filters, so it does not depend
            // on this call's arguments.
            val statusFilterSource = async {
                statusRepository.getDalsaRioFilter(query = null, filters = listOf())
            }
            val sortOrderSource = async { optionStore.currentSortOrder() }
            val priceFilterSource = async {
                rangeStore.currentPriceFilter(query = query, filters = filters)
            }
            val clubFilterSource = async {
                stateHolder.currentClubFilter(
                    query = query,
                    filters = filters
                )
            }
            // The listed athletes pass through mergeAthletes before they reach the view or the
            // market fetch.
            val athletesSource = async {
                masterCatLanroTroRepository.mergeAthletes(
                    stateHolder.currentListAthletes(
                        query = query,
                        filters = filters
                    )
                )
            }

            // The list, lineup, advertisement, market status and favorites loads are started
            // inline as arguments, so they begin alongside the loads above.
            presentItems(
                controller = this@StarterMarketController,
                statusFilterSource = statusFilterSource,
                statusesSource = async {
                    statusRepository.getElravexStatuses()
                },
                sortOrderSource = sortOrderSource,
                priceFilterSource = priceFilterSource,
                clubFilterSource = clubFilterSource,
                athletesSource = athletesSource,
                lineUpSource = async {
                    lineUpOpenMarket.getOutput()
                },
                cachedListSource = async {
                    matchRepository.getCachedList()
                },
                advertisementSource = async {
                    advertisementRepository.getSlider()
                },
                advertisementSource2 = async {
                    advertisementRepository.getBanner()
                },
                marketStatusSource = async {
                    marketStatusRepository.getCachedMarketStatus()
                },
                favoritesListSource = async {
                    favoriteRepository.getFavorites()
                },
                reload = reload,
                marketListSource = async {
                    // fetchMarket receives the same Deferred values handed to presentItems, so the
                    // market list and the filter views use one result per source. reload becomes
                    // forceRefresh.
                    starterMarketInteractor.fetchMarket(
                        forceRefresh = reload,
                        statusFilterSource = statusFilterSource,
                        sortOrderSource = sortOrderSource,
                        priceFilterSource = priceFilterSource,
                        clubFilterSource = clubFilterSource,
                        orderedAthletesSource = athletesSource
                    )
                }
            )
        }

    /**
     * The refetch runs whether or not the sale failed. It keeps the current query, clears the
     * filters and forces a reload.
     */
    fun sellAthlete(atletaId: Int): Job =
        asyncInScope {
            errorReporter.report(
                exception = starterMarketInteractor.sell(atletaId = atletaId)
            )
            fetchItems(query = substituteFilterController.query, filters = listOf(), reload = true)
        }

    /**
     * Same flow as sellAthlete: report the buy outcome, then refetch with forced reload and no
     * filters.
     */
    fun buyAthlete(atletaId: Int): Job =
        asyncInScope {
            errorReporter.report(
                exception = starterMarketInteractor.buy(atletaId = atletaId)
            )
            fetchItems(query = substituteFilterController.query, filters = listOf(), reload = true)
        }

    companion object {
        /**
         * Awaits in a fixed order: status filter, sort selection, price and club filters, market
         * view, then page selection and favorites. A slow source holds back every later view
         * update. Awaiting a completed Deferred again returns the same value, so the repeated
         * marketStatusSource awaits do not reload it.
         */
        private suspend fun presentItems(
            controller: StarterMarketController,
            statusFilterSource: Deferred<AthleteFilter.StatusFilter>,
            statusesSource: Deferred<CachedData<@JvmSuppressWildcards List<ElravexStatusEntity>>>,
            sortOrderSource: Deferred<AthleteSortOrder>,
            priceFilterSource: Deferred<AthleteFilter.PriceFilter>,
            clubFilterSource: Deferred<AthleteFilter.ClubFilter>,
            athletesSource: Deferred<@JvmSuppressWildcards List<SubstituteAthlete>>,
            lineUpSource: Deferred<LineUpOpenMarketOutput>,
            cachedListSource: Deferred<CachedData<@JvmSuppressWildcards List<FavoritarApi>>>,
            advertisementSource: Deferred<AdvertisementConfig>,
            advertisementSource2: Deferred<AdvertisementConfig>,
            marketStatusSource: Deferred<CachedData<MarketStatus>>,
            favoritesListSource: Deferred<CachedData<@JvmSuppressWildcards List<FavoritePlayerEntity>>>,
            reload: Boolean,
            marketListSource: Deferred<CachedData<@JvmSuppressWildcards List<AthleteMarketItem>>>
        ) {
            controller.substituteStatusController.updateStatusFilter(
                statusFilter = statusFilterSource.await(),
                statuses = statusesSource.await().data
            )
            controller.substituteSelectionController.showSelection(sortOrder = sortOrderSource.await())
            controller.substituteFilterController.updateFilter(
                priceFilter = priceFilterSource.await(),
                clubFilter = clubFilterSource.await()
            )

            controller.starterMarketView.showMarket(
                orderedAthletes = athletesSource.await(),
                lineUp = lineUpSource.await(),
                cachedList = cachedListSource.await().data,
                sliderConfig = advertisementSource.await(),
                bannerConfig = advertisementSource2.await(),
                isMastercatTrialEnabled = ConditionHelper.evaluate(
                    marketStatusSource.await().data.isMastercatTrialEnabled,
                    controller.brasaVikParticipationChecker.get().data == null,
                    controller.appInfoProvider.isTablet()
                ),
                favorites = favoritesListSource.await().data,
                maxFavorites = marketStatusSource.await().data.maxFavoriteFree,
                maxFavoritesPremium = marketStatusSource.await().data.maxFavoritePro,
                reload = reload,
                athleteMarketItems = marketListSource.await().data
            )
            // Runs only when the lineup has a team. Without one, page selection and the favorites
            // view are not updated. team.isPro() chooses between the free and pro limits given to
            // each.
            lineUpSource.await().team?.let { team ->
                controller.pageSelectionSource.emitSelection(
                    position = marketStatusSource.await().data.maxFavoriteFree,
                    positionPremium = marketStatusSource.await().data.maxFavoritePro,
                    premium = team.isPro()
                )
                controller.favoritesView.updateFavorites(
                    premium = team.isPro(),
                    maxFavorites = marketStatusSource.await().data.maxFavoriteFree,
                    maxFavoritesPremium = marketStatusSource.await().data.maxFavoritePro,
                    selectedElravexIds = favoritesListSource.await().data
                )
            }

            // Reports the first failure among statuses, cached list and favorites.
            controller.errorReporter.report(
                exception = statusesSource.await().exception
                    ?: cachedListSource.await().exception
                    ?: favoritesListSource.await().exception
            )
        }
    }

    /**
     * Every lateinit field must be assigned before it is read. Otherwise reading it throws
     * UninitializedPropertyAccessException. appInfoProvider is resolved from Koin lazily, on first
     * access.
     */
    class Builder : KoinComponent {
        lateinit var context: Context
        lateinit var substituteStatusController: SubstituteStatusController
        lateinit var errorReporter: ErrorReporter
        lateinit var substituteSelectionController: SubstituteSelectionController
        lateinit var substituteFilterController: SubstituteFilterController
        lateinit var starterMarketView: StarterMarketView
        lateinit var auth: Auth
        val appInfoProvider: AppInfoProvider by inject()
        lateinit var favoritesView: FavoritesView
        lateinit var pageSelectionSource: PageSelectionSource
    }
}
