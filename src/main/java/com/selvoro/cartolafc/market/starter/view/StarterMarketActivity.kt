/*
 * Assembles the starter market from Lazy fields: views, presenters, controllers, listeners and
 * observers, each built on first read and most of them given this activity. onCreate sets the
 * layout and attaches the listeners. It subscribes each observer to its presenter's stream, asks
 * for positions, then calls updateMarket. updateMarket gathers the search text, the checked chips'
 * tags and the favourites switch and hands them to the controller. The controller is built at that
 * first call and receives several of the same presenter instances the observers watch, so its
 * output reaches the views through them. Results from screens opened for a result come back
 * through onActivityResult.
 */
package com.selvoro.cartolafc.market.starter.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.error3.ErrorReporterImpl
import app.tracking17.TrackerHolder
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import clock.CacheClock
import cache.storage.CacheStorageAdapter
import app.dalsario.ListJsonAdapter
import com.google.android.material.chip.ChipGroup
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.counttextview.CountTextView
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.extensions.ActivityExtensions.bindSearchView
import com.selvoro.cartolafc.favorite.addandremove.controller.FavoriteController
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteFreeLimitDialogComposeView
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteKnowMoreFreeDialogComposeView
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteProLimitDialogComposeView
import com.selvoro.cartolafc.favorite.filter.view.FavoriteFilterLayout
import com.selvoro.cartolafc.favorite.repository.FavoriteRepository
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.market.starter.controller.StarterMarketController
import com.selvoro.cartolafc.market.starter.interactor.StarterMarketImpl
import com.selvoro.cartolafc.market.starter.position.controller.PositionsViewModel
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueFreeKnowMoreDialogComposeView
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueProKnowMoreDialogComposeView
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import app.cache.json5.ListJsonAdapter as PositionsJsonAdapter
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import home.viewmodel.AppNavigator
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

/**
 * The starter market: the athletes of the market, filtered by position chips, search, sort, status,
 * price and club and the favourites switch, with buying and selling into the open-market line-up.
 * Every view below is a lazy findViewById, so none may be read before setContentView in onCreate.
 */
class StarterMarketActivity : BaseActivity() {

    /**
     * Koin's inject() returns a Lazy, so the AppNavigator is resolved from the container only on
     * the first navigator.value.
     */
    @JvmField val navigator: Lazy<AppNavigator> = inject()

    //region Views
    @JvmField val rootLayout = lazy { findViewById<CoordinatorLayout>(R.id.starter_market_root) }
    /**
     * Each view Lazy runs findViewById once, at its first .value, and caches whatever that lookup
     * returns. A read before setContentView would never be redone. titleText gets
     * sortClickListener in onCreate.
     */
    @JvmField val titleText = lazy { findViewById<TextView>(R.id.starter_market_sort) }
    /**
     * actionButton is the status-filter button by its id; onCreate gives it
     * statusFilterClickListener.
     */
    @JvmField val actionButton = lazy { findViewById<Button>(R.id.starter_market_status_filter) }
    /**
     * priceAndClubButton gets priceAndClubClickListener in onCreate.
     */
    @JvmField val priceAndClubButton = lazy { findViewById<Button>(R.id.starter_market_price_filter) }
    /**
     * updateMarket reads the checked chips from this group, and chipListener is its check-state
     * listener.
     */
    @JvmField val positionChipGroup = lazy { findViewById<ChipGroup>(R.id.starter_market_positions) }
    @JvmField val leftButton = lazy { findViewById<View>(R.id.starter_market_left) }
    @JvmField val rightButton = lazy { findViewById<View>(R.id.starter_market_right) }
    /**
     * The favourites switch. onCreate's onFilterChanged callback stores filterEnabled here, and
     * updateMarket reads it back.
     */
    @JvmField val favoriteFilterLayout = lazy { findViewById<FavoriteFilterLayout>(R.id.starter_market_favorite_filter) }
    @JvmField val headerContainer = lazy { findViewById<ConstraintLayout>(R.id.starter_market_header) }
    @JvmField val headerTitle = lazy { findViewById<TextView>(R.id.starter_market_header_title) }
    @JvmField val headerCurrency = lazy { findViewById<TextView>(R.id.starter_market_header_currency) }
    @JvmField val headerCount = lazy { findViewById<CountTextView>(R.id.starter_market_header_count) }
    @JvmField val headerProIcon = lazy { findViewById<ImageView>(R.id.starter_market_header_pro) }
    @JvmField val priceContainer = lazy { findViewById<ConstraintLayout>(R.id.starter_market_price) }
    @JvmField val priceCount = lazy { findViewById<CountTextView>(R.id.starter_market_price_count) }
    @JvmField val statusContainer = lazy { findViewById<View>(R.id.starter_market_status) }
    @JvmField val statusTitle = lazy { findViewById<TextView>(R.id.starter_market_status_title) }
    @JvmField val statusLabel = lazy { findViewById<TextView>(R.id.starter_market_status_label) }
    @JvmField val statusIcon = lazy { findViewById<ImageView>(R.id.starter_market_status_icon) }
    @JvmField val rvAthletes = lazy { findViewById<RecyclerView>(R.id.starter_market_athletes) }
    @JvmField val progressBar = lazy { findViewById<ContentLoadingProgressBar>(R.id.starter_market_loading) }
    @JvmField val emptyView = lazy { findViewById<View>(R.id.starter_market_empty) }
    @JvmField val ivEmptyState = lazy { findViewById<ImageView>(R.id.starter_market_empty_icon) }
    @JvmField val textEmptyState = lazy { findViewById<TextView>(R.id.starter_market_empty_text) }
    /**
     * The empty-state button retries through positionsRetryClickListener, set in onCreate.
     */
    @JvmField val btnEmptyState = lazy { findViewById<TextView>(R.id.starter_market_empty_button) }
    @JvmField val favoriteEmptyState = lazy { findViewById<ConstraintLayout>(R.id.starter_market_favorite_empty) }
    @JvmField val advertisementLayout = lazy { findViewById<AdvertisementLayout>(R.id.starter_market_advertisement) }
    /**
     * showFavoriteLimit in the companion fills proLimitDialog's proLimit and close callback.
     */
    @JvmField val proLimitDialog = lazy { findViewById<FavoriteProLimitDialogComposeView>(R.id.favoriteProLimitDialogComposeView) }
    @JvmField val freeLimitDialog = lazy { findViewById<FavoriteFreeLimitDialogComposeView>(R.id.favoriteFreeLimitDialogComposeView) }
    @JvmField val favoriteKnowMoreDialog = lazy { findViewById<FavoriteKnowMoreFreeDialogComposeView>(R.id.starter_market_favorite_know_more) }
    @JvmField val freeKnowMoreDialog = lazy { findViewById<PointsToValueFreeKnowMoreDialogComposeView>(R.id.pointsToValueFreeKnowMoreDialogComposeView) }
    @JvmField val proKnowMoreDialog = lazy { findViewById<PointsToValueProKnowMoreDialogComposeView>(R.id.pointsToValueProKnowMoreDialogComposeView) }
    //endregion

    /** What the search field holds; the market lists only the athletes whose nickname contains it. */
    @JvmField var searchQuery: String = ""

    //region Presenters
    @JvmField val presenter = lazy(StarterMarketPresenterFactory)
    /**
     * lazy() takes these factory and provider objects as its initializer, so each must be a () ->
     * T. sortPresenter, statusFilterPresenter and priceAndClubFilterPresenter go into the
     * controller's builder as its substitute selection, status and filter controllers. Their
     * observables are also watched in onCreate. The same instance therefore links the controller
     * and the views.
     */
    @JvmField val sortPresenter = lazy(SortHeaderPresenterFactory)
    @JvmField val statusFilterPresenter = lazy(StatusFilterHeaderPresenterFactory)
    @JvmField val priceAndClubFilterPresenter = lazy(PriceAndClubFilterPresenterFactory)
    /**
     * headerPresenter and loadingPresenter are observed in onCreate, but this class does not hand
     * them to the controller.
     */
    @JvmField val headerPresenter = lazy(MarketHeaderPresenterProvider)
    @JvmField val loadingPresenter = lazy(LoadingPresenterProvider)
    @JvmField val positionsPresenter = lazy(PositionsHeaderPresenterFactory)
    @JvmField val favoriteFilterPresenter = lazy(FavoriteFilterPresenterProvider)
    @JvmField val favoriteEmptyStatePresenter = lazy(FavoriteEmptyStatePresenterProvider)
    /**
     * addAndRemoveController holds FavoritePresenterProvider's result. favoriteController takes it
     * as favoritePresenter, and onCreate observes its observable with errorObserver.
     */
    @JvmField val addAndRemoveController = lazy(FavoritePresenterProvider)
    /**
     * errorReporter plays three parts here: the controller's error reporter, the positions view
     * model's loader, and, through errorObservable, a source for messageObserver.
     */
    @JvmField val errorReporter = lazy { ErrorReporterImpl() }
    /**
     * Tracker.Factory.create() runs only at the first read, which analyticsController() also
     * triggers.
     */
    @JvmField val analyticsController = lazy { TrackerHolder(Tracker.Factory.create()) }
    @JvmField val pointsToValueTracker = lazy(AnalyticsControllerProvider)
    @JvmField val favoriteTracker = lazy(FavoriteAnalyticsControllerProvider)
    //endregion

    /** The one DefaultErrorView is view, snackbar view and navigation view of the favourite requests. */
    @JvmField val errorPresenter = lazy {
        // Looks up error_stub and reads rootLayout, so errorPresenter may be built only after
        // setContentView. Building favoriteController builds it too.
        val errorView = DefaultErrorView.Builder().apply {
            activity = this@StarterMarketActivity
            stub = findViewById(R.id.error_stub)
            container = rootLayout.value
            label = ErrorScreenLabel.MARKET
            // Retries go to positionsRetryClickListener, the same listener as the empty-state
            // button.
            listener = positionsRetryClickListener.value
        }.build()
        val builder = ErrorPresenter.Builder()
        builder.view = errorView
        builder.errorSnackBarView = errorView
        builder.navigationView = errorView
        builder.build()
    }

    /**
     * Built on first access, the first updateMarket at the end of onCreate. Every repository gets the
     * same Auth.AuthHolder.instance, which holds this activity only weakly.
     */
    @JvmField internal val controller = lazy {
        // The builder only serves as a holder. Its fields are read back into the constructor call
        // below, and build() is not called on it.
        val builder = StarterMarketController.Builder()
        builder.context = this
        val auth = Auth.AuthHolder.instance
        // favoriteController's block sets this same field again. Whichever Lazy is built last
        // leaves its reference, and both point to this activity.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        builder.auth = auth
        builder.substituteStatusController = statusFilterPresenter.value
        builder.substituteSelectionController = sortPresenter.value
        builder.substituteFilterController = priceAndClubFilterPresenter.value
        builder.starterMarketView = presenter.value
        builder.errorReporter = errorReporter.value
        // favoriteFilterPresenter becomes the controller's favoritesView, and
        // favoriteEmptyStatePresenter its pageSelectionSource. Both are also observed in onCreate.
        builder.favoritesView = favoriteFilterPresenter.value
        builder.pageSelectionSource = favoriteEmptyStatePresenter.value

        // Statuses are cached through CacheFlow in the Room cache DAO, timed by CacheClock and
        // serialised with the dalsario ListJsonAdapter. StatusFilterActivity builds its status
        // cache from the same parts.
        val statusCache = CacheFlow.Builder<List<Status>>()
        statusCache.clock = CacheClock
        // Throws IllegalStateException without an initialised AppDatabase. positionsController
        // does the same check and is read earlier in onCreate, so a missing database fails there
        // first.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        statusCache.storage = CacheStorageAdapter(database.cacheDao())
        statusCache.serializer = ListJsonAdapter
        val statusRepository = StatusRepositoryImpl(statusCache.build(), StatusServiceImpl(ElravexAPI.dalsaRioServiceAPI))

        // Advertisements, favourites, the lanroTro repository and the participation checker all
        // get builder.auth, the one AuthHolder instance.
        val advertisementBuilder = AdvertisementRepository.AdvertisementRepositoryProvider()
        advertisementBuilder.context = builder.context
        advertisementBuilder.auth = builder.auth
        val favoriteBuilder = FavoriteRepository.Factory()
        favoriteBuilder.auth = builder.auth
        // One favoriteRepository is passed twice, to the controller and to StarterMarketImpl, so
        // both work on this same instance.
        val favoriteRepository = favoriteBuilder.create()
        val lanroTroBuilder = MasterCatLanroTroRepository.Builder()
        lanroTroBuilder.auth = builder.auth
        val checkerBuilder = BrasaVikParticipationChecker.Builder()
        checkerBuilder.auth = builder.auth

        // The match, market-status and line-up parts come from MatchRepository.create(),
        // MarketStatusRepository.getInstance() and LineUpOpenMarket.getInstance(). The rest are
        // read back from the builders above, in the constructor's order.
        StarterMarketController(
            statusRepository,
            MatchRepository.create(),
            advertisementBuilder.createRepository(),
            MarketStatusRepository.getInstance(),
            favoriteRepository,
            builder.substituteStatusController,
            builder.substituteSelectionController,
            builder.substituteFilterController,
            builder.starterMarketView,
            builder.errorReporter,
            StarterMarketImpl(
                MarketAthletesRepository.MarketAthletesRepositoryFactory.create(),
                favoriteRepository,
                lanroTroBuilder.build()
            ),
            LineUpOpenMarket.getInstance(),
            checkerBuilder.build(),
            builder.appInfoProvider,
            builder.favoritesView,
            builder.pageSelectionSource,
            lanroTroBuilder.build()
        )
    }

    /**
     * Built at its first read in onCreate (fetchPositions), which comes before the first
     * controller read. errorReporter doubles as its loader.
     */
    @JvmField val positionsController = lazy {
        val builder = PositionsViewModel.PositionsViewModelParams()
        builder.view = positionsPresenter.value
        builder.loader = errorReporter.value
        val positionsCache = CacheFlow.Builder<List<Position>>()
        positionsCache.clock = CacheClock
        // The same AppDatabase check as in controller, inline. A missing database throws
        // IllegalStateException at this first read.
        positionsCache.storage = CacheStorageAdapter(
            (AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
        )
        positionsCache.serializer = PositionsJsonAdapter
        // Positions are cached like statuses. json5's ListJsonAdapter is imported as
        // PositionsJsonAdapter because it shares its simple name with the dalsario ListJsonAdapter
        // imported above.
        val repository = PositionRepositoryImpl(positionsCache.build(), PositionServiceImpl(ElravexAPI.positionsServiceAPI))
        // Only view and loader pass through the params object. The repository goes straight to the
        // constructor.
        PositionsViewModel(repository, builder.view, builder.loader)
    }

    /**
     * This class does not read favoriteController. Building it sets AuthHolder's weak activity
     * reference and builds errorPresenter, which looks up views, so its first read must follow
     * setContentView.
     */
    @JvmField val favoriteController = lazy {
        val builder = FavoriteController.Builder()
        builder.auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        builder.errorPresenter = errorPresenter.value
        builder.favoritePresenter = addAndRemoveController.value
        builder.build()
    }

    //region Listeners
    @JvmField internal val athleteClickListener = lazy { AthleteClickListener(this) }
    /**
     * Every listener takes this activity and is created once, on its first read.
     */
    @JvmField internal val buyClickListener = lazy { BuyClickListener(this) }
    @JvmField val sellClickListener = lazy { SellClickListener(this) }
    @JvmField val pointsToValueTouchPointClickListener = lazy { PointsToValueTouchPointClickListener(this) }
    @JvmField val favoriteClickListener = lazy { FavoriteClickListener(this) }
    @JvmField internal val favoriteTouchpointClickListener = lazy { FavoriteTouchpointClickListener(this) }
    @JvmField val searchViewListener = lazy { SearchQueryListener(this) }
    /**
     * sortClickListener (StarterMarketFirstClickListener) goes on titleText, and
     * statusFilterClickListener (StarterMarketSecondClickListener) on actionButton, as onCreate
     * sets them.
     */
    @JvmField val sortClickListener = lazy { StarterMarketFirstClickListener(this) }
    @JvmField val statusFilterClickListener = lazy { StarterMarketSecondClickListener(this) }
    /**
     * StarterMarketPositionClickListener is attached to priceAndClubButton in onCreate.
     */
    @JvmField val priceAndClubClickListener = lazy { StarterMarketPositionClickListener(this) }
    @JvmField val positionsRetryClickListener = lazy { PositionsRetryClickListener(this) }
    @JvmField val toolTipClickListener = lazy { ToolTipClickListener(this) }
    @JvmField val chipListener = lazy { StarterMarketChipListener(this) }
    /**
     * Called as a function with the switch's new state from the onFilterChanged callback in
     * onCreate, after filterEnabled is stored.
     */
    @JvmField val onSelectFavoriteFilter = lazy { OnSelectFavoriteFilter(this) }
    //endregion

    //region Observers
    @JvmField val athletesObserver = lazy { AthletesListObserver(this) }
    /**
     * Every observer takes this activity and is created once, on its first read, in onCreate.
     */
    @JvmField val advertisementObserver = lazy { StarterMarketAdvertisementObserver(this) }
    /**
     * messageObserver is subscribed to two streams: presenter.message and
     * errorReporter.errorObservable.
     */
    @JvmField val messageObserver = lazy { ErrorSnackbarObserver(this) }
    @JvmField val errorObserver = lazy { FavoriteErrorObserver(this) }
    @JvmField val loadingObserver = lazy { LoadingObserver(this) }
    @JvmField val sortObserver = lazy { StarterMarketTitleObserver(this) }
    /**
     * statusFilterObserver and statusFilterDescriptionObserver watch two streams of
     * statusFilterPresenter: observable and statusObservable.
     */
    @JvmField val statusFilterObserver = lazy { StarterMarketButtonTextObserver2(this) }
    @JvmField val statusFilterDescriptionObserver = lazy { StarterMarketButtonDescriptionObserver(this) }
    @JvmField val headerObserver = lazy { StarterMarketHeaderObserver(this) }
    @JvmField val priceObserver = lazy { StarterMarketCountObserver(this) }
    @JvmField val favoriteFilterObserver = lazy { FavoriteFilterObserver(this) }
    @JvmField val emptyStateObserver = lazy { StarterMarketActionObserver(this) }
    @JvmField val positionChipsObserver = lazy { PositionChipsObserver(this) }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starter_market)
        // setSupportActionBar has to come before supportActionBar is read. onOptionsItemSelected
        // handles the up arrow enabled here.
        setSupportActionBar(findViewById<Toolbar>(R.id.starter_market_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each view Lazy yields a platform type, and ?. skips attaching a listener if the lookup
        // came back null.
        titleText.value?.setOnClickListener(sortClickListener.value)
        actionButton.value?.setOnClickListener(statusFilterClickListener.value)
        priceAndClubButton.value?.setOnClickListener(priceAndClubClickListener.value)
        btnEmptyState.value?.setOnClickListener(positionsRetryClickListener.value)
        headerProIcon.value?.setOnClickListener(toolTipClickListener.value)
        positionChipGroup.value?.setOnCheckedStateChangeListener(chipListener.value)
        // The layout reports the wanted state without keeping it; it is kept here before the
        // market loads again with it.
        favoriteFilterLayout.value?.onFilterChanged = { enabled ->
            favoriteFilterLayout.value?.filterEnabled = enabled
            onSelectFavoriteFilter.value(enabled)
        }

        // Observers are bound to this lifecycle before the first load, so its emissions have a
        // receiver.
        presenter.value.items.observe(this, athletesObserver.value)
        presenter.value.advertisement.observe(this, advertisementObserver.value)
        presenter.value.message.observe(this, messageObserver.value)
        // A second source for the same messageObserver. Each subscription is tied to this activity
        // as lifecycle owner.
        errorReporter.value.errorObservable.observe(this, messageObserver.value)
        addAndRemoveController.value.observable.observe(this, errorObserver.value)
        loadingPresenter.value.observable.observe(this, loadingObserver.value)
        sortPresenter.value.observable.observe(this, sortObserver.value)
        statusFilterPresenter.value.observable.observe(this, statusFilterObserver.value)
        statusFilterPresenter.value.statusObservable.observe(this, statusFilterDescriptionObserver.value)
        headerPresenter.value.headerTitle.observe(this, headerObserver.value)
        headerPresenter.value.headerSubtitle.observe(this, priceObserver.value)
        favoriteFilterPresenter.value.observable.observe(this, favoriteFilterObserver.value)
        favoriteEmptyStatePresenter.value.observable.observe(this, emptyStateObserver.value)
        positionsPresenter.value.observable.observe(this, positionChipsObserver.value)

        // This read builds the positions view model, so the database check runs here before
        // controller is built.
        positionsController.value.fetchPositions()
        // The first read of controller builds it and every repository in its block, then fetches
        // the athletes.
        updateMarket()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_market, menu)
        // bindSearchView ties the search item to searchViewListener. The menu is nullable, so no
        // binding happens without one.
        menu?.findItem(R.id.search)?.let {
            bindSearchView(this, it, searchViewListener.value, null)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate. It acts as back and consumes the
        // event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The sort (11), status (12), price-and-club (13) and athlete (14) screens change what the
     * market lists, so a RESULT_OK from any of them loads it again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, RESULT_CANCELED among them, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK from request 14 is passed on. Once this activity finishes, its own caller
            // receives RESULT_OK.
            if (requestCode == 14) setResult(Activity.RESULT_OK)
            updateMarket()
        }
    }

    /** Loads the market again with the search text, the checked position chips and the favourites switch. */
    fun updateMarket() {
        // Chip ids are view ids, not position ids. Each checked chip's tag holds the id, and a tag
        // that is not an Int drops that chip. Example: checked chips tagged 1 and 5 give [1, 5];
        // no checked chip, or no group, gives an empty list.
        val positionIds = positionChipGroup.value?.checkedChipIds.orEmpty().mapNotNull {
            findViewById<View>(it)?.tag as? Int
        }
        // A missing favourites layout counts as the switch being off, because null == true is
        // false.
        controller.value.fetchItems(searchQuery, positionIds, getFavoriteFilterLayout()?.filterEnabled == true)
    }

    /**
     * Any position change reloads the whole market with the current search text and switch.
     */
    fun onPositionFilterChanged() = updateMarket()

    /**
     * These expose the lazily found views; the first call after setContentView does the lookup.
     */
    fun positionsContainer(): ViewGroup? = positionChipGroup.value

    fun getPositionChipGroup(): ChipGroup? = positionChipGroup.value

    fun getFavoriteFilterLayout(): FavoriteFilterLayout? = favoriteFilterLayout.value

    /**
     * Reading it creates the TrackerHolder if no one has read analyticsController yet.
     */
    fun analyticsController(): TrackerHolder = analyticsController.value

    fun pointsToValueTracker() = pointsToValueTracker.value

    fun favoriteTracker() = favoriteTracker.value

    /**
     * Returns the same instance as favoriteTracker().
     */
    fun favoriteAnalyticsController() = favoriteTracker.value

    /**
     * Reading starterMarketController builds the controller if it is not built yet, with all its
     * repositories.
     */
    internal val starterMarketController: StarterMarketController
        get() = controller.value

    companion object {
        @JvmField
        val INITIAL_VALUE = 0

        /** A PRO team that reached its favourites limit sees the limit dialog with that limit. */
        @JvmStatic
        fun showFavoriteLimit(activity: StarterMarketActivity, maxFavorites: Int) {
            // Does nothing when the lookup found no dialog. Otherwise proLimit takes maxFavorites,
            // and each call of the dialog's onClickListener reports the close through the
            // favourite tracker.
            activity.proLimitDialog.value?.apply {
                proLimit.value = maxFavorites
                onClickListener = { activity.favoriteTracker().trackFavoriteLimitDialogClosed() }
            }
        }

        /**
         * Passes max straight to showFavoriteLimit, so both entry points show the same dialog.
         */
        @JvmStatic
        fun handleMaxSelected(activity: StarterMarketActivity, max: Int) = showFavoriteLimit(activity, max)
    }
}
