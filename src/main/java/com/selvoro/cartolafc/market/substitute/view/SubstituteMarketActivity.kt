/*
 * Shows the substitute athletes for one lineup position and lets the user pick one, open an
 * athlete with a long press, search by text, and change the sort and status filter. onCreate
 * builds the view binding by hand, checking that every required child view exists, then wires the
 * click listeners, the list adapter and the presenter observers before starting the first load.
 * The presenters and the controller are lazy fields, built on first use. The controller gathers
 * its repositories, and loads are started through loadSubstitutes, which returns a Job so that a
 * newer search can cancel an older one. The position id and name travel in intent extras and are
 * saved and restored across recreation.
 */
package com.selvoro.cartolafc.market.substitute.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.diff2.ItemActionListener
import app.diff2.ItemAdapter
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.ActivityExtensions.bindSearchView
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.substitute.controller.SubstituteMarketController
import com.selvoro.cartolafc.market.substitute.interactor.SubstituteInteractor
import com.selvoro.cartolafc.market.substitute.interactor.SubstituteMarketImpl
import com.selvoro.cartolafc.market.substitute.presenter.SubstituteFilterPresenter
import com.selvoro.cartolafc.market.substitute.presenter.SubstitutePresenter
import com.selvoro.cartolafc.market.substitute.presenter.SubstituteSelectionPresenter
import com.selvoro.cartolafc.market.substitute.presenter.StatusFilterPresenterImpl
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.DualLayoutBinding
import app.ui.binding.PlayerCardBinding
import app.ui.binding.RecyclerAdScreenBinding
import app.ui.binding.ToolTipPairBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import teamselection.TeamSelection
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import app.route.Route
import app.dalsario.ListJsonAdapter
import com.selvoro.cartolafc.dalsario.Status
import cache.storage.CacheStorageAdapter
import app.tracking17.TrackerHolder

class SubstituteMarketActivity : BaseActivity() {

    /**
     * Resolved through Koin only when appNavigator() is first called.
     */
    @JvmField val navigator: Lazy<AppNavigator> = inject()
    /**
     * Wraps a factory-created tracker in a TrackerHolder; onResume uses it to record a page view.
     */
    @JvmField val analyticsController = lazy {
        val builder = TrackerHolder.TrackerBuilder()
        builder.tracker = Tracker.Factory.create()
        TrackerHolder(builder.tracker)
    }
    /**
     * Assigned in onCreate; the presenter lazy reads it, so that lazy must not be touched before
     * onCreate has built the binding.
     */
    lateinit var binding: RecyclerAdScreenBinding
    @JvmField var toolTipBinding: ToolTipPairBinding? = null

    /**
     * loadSubstitutes passes the negation of this flag, so with its initial true the controller
     * receives false.
     */
    private var useCache: Boolean = true
    /** The price listener clears it once it has opened the price filter. */
    @JvmField var pendingAmountRequest: Boolean = false
    /**
     * Holds the last query from the search view; it stays null until the first query, and
     * loadSubstitutes then sends an empty string.
     */
    private var searchText: String? = null
    /**
     * Each observer and click listener below keeps a reference to this activity and is created
     * only when first used.
     */
    @JvmField val headerObserver = lazy { PlayerHeaderObserver(this) }
    @JvmField val filterClickObserver = lazy { ClickableScoreObserver(this) }
    @JvmField val listObserver = lazy { PlayerListObserver(this) }
    @JvmField val errorRetryClickListener = lazy { SubstituteMarketRefreshClickListener(this) }
    @JvmField val sortPresenter = lazy { SubstituteSelectionPresenter() }
    @JvmField val statusFilterPresenter = lazy { StatusFilterPresenterImpl() }
    /**
     * Builds the error view from the error ViewStub, with the coordinator layout as container, the
     * retry listener and an anchor on the advertisement layout. The same view object fills all
     * three constructor slots of SubstitutePresenter. findViewById only finds the stub once the
     * content view is set, which is why the first access comes after setContentView.
     */
    @JvmField val presenter = lazy {
        val builder = DefaultErrorView.Builder()
        builder.label = ErrorScreenLabel.MARKET
        builder.stub = findViewById<ViewStub>(R.id.stub_error_screen)
        builder.activity = this
        builder.container = binding.coordinatorLayout
        builder.listener = errorRetryClickListener.value
        builder.anchorId = R.id.advertisementLayout
        val view = builder.build()
        SubstitutePresenter(view, view, view)
    }
    @JvmField val priceAndFilterHeaderPresenter = lazy { SubstituteFilterPresenter() }
    /**
     * The first access builds the whole dependency graph. The position index comes from the intent
     * extra and is 0 when that extra is absent. Accessing it also builds the main presenter,
     * through substitutePresenter().
     */
    @JvmField val controller = lazy {
        val builder = SubstituteMarketController.Builder()
        builder.substituteView = substitutePresenter()
        builder.substituteSelectionController = sortPresenter.value
        builder.substituteFilterController = priceAndFilterHeaderPresenter.value
        builder.substituteStatusController = statusFilterPresenter.value
        builder.index = intent.getIntExtra("POSITION_ID_EXTRA_KEY", 0)
        builder.context = this
        // Binds the sign-in provider to this screen before handing out the auth instance
        val authInstance = Auth.AuthHolder.instance
        // A WeakReference keeps the auth holder from keeping this activity alive after it is
        // destroyed.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        builder.auth = authInstance

        val lineUpOpenMarket = LineUpOpenMarket.getInstance()
        val interactorBuilder = SubstituteInteractor.SubstituteInteractorDependencies()
        interactorBuilder.authService = builder.auth
        val marketAthletesRepository = MarketAthletesRepository.MarketAthletesRepositoryFactory.create()
        // This repository belongs only to SubstituteMarketImpl; the one passed straight to the
        // controller is a separate instance built further down.
        val lanroTroBuilder = MasterCatLanroTroRepository.Builder()
        lanroTroBuilder.auth = interactorBuilder.authService
        val substituteMarket = SubstituteMarketImpl(marketAthletesRepository, lanroTroBuilder.build())
        val matchRepository = MatchRepository.create()

        val advertisementBuilder = AdvertisementRepository.AdvertisementRepositoryProvider()
        advertisementBuilder.context = builder.context
        advertisementBuilder.auth = builder.auth
        val advertisementRepository = advertisementBuilder.createRepository()

        // Caches the status list: CacheFlow reads times from CacheClock, stores entries through
        // the Room cache DAO and serializes them with ListJsonAdapter, and StatusRepositoryImpl
        // combines that cache with the network status service.
        val cacheBuilder = CacheFlow.Builder<List<Status>>()
        cacheBuilder.clock = CacheClock
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        val cacheDao = database.cacheDao()
        cacheBuilder.storage = CacheStorageAdapter(cacheDao)
        cacheBuilder.serializer = ListJsonAdapter
        val cacheFlow = cacheBuilder.build()
        val statusService = StatusServiceImpl(ElravexAPI.dalsaRioServiceAPI)
        val statusRepository = StatusRepositoryImpl(cacheFlow, statusService)
        val marketStatusRepository = MarketStatusRepository.getInstance()

        // Reads back the values stored on the builder above so that they can be passed to the
        // constructor by position.
        val positionId = builder.index
        val mainPresenter = builder.substituteView
        val statusPresenter = builder.substituteStatusController
        val selectionPresenter = builder.substituteSelectionController
        val headerPresenter = builder.substituteFilterController

        val checkerBuilder = BrasaVikParticipationChecker.Builder()
        checkerBuilder.auth = builder.auth
        val brasaVikChecker = checkerBuilder.build()
        val dispatcherProvider = builder.appInfoProvider

        val controllerLanroTroBuilder = MasterCatLanroTroRepository.Builder()
        controllerLanroTroBuilder.auth = builder.auth
        val lanroTroRepository = controllerLanroTroBuilder.build()

        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        SubstituteMarketController(
            lineUpOpenMarket,
            substituteMarket,
            matchRepository,
            advertisementRepository,
            statusRepository,
            marketStatusRepository,
            positionId,
            mainPresenter,
            statusPresenter,
            selectionPresenter,
            headerPresenter,
            brasaVikChecker,
            dispatcherProvider,
            lanroTroRepository
        )
    }
    /**
     * A tap adds the athlete as a substitute through the controller, and a long press opens that
     * athlete through the navigator.
     */
    @JvmField val adapterClickListener = lazy {
        object : ItemActionListener {
            override fun onItemClick(item: TeamSelection) {
                controller.value.addSubstitute(item.athleteId)
            }

            override fun onItemLongClick(item: TeamSelection) {
                appNavigator().openContextWithCode(item.athleteId, this@SubstituteMarketActivity)
            }
        }
    }
    @JvmField val resultObserver = lazy { SubstituteMarketFlagObserver(this) }
    @JvmField val loadingObserver = lazy { BalanceVisibilityObserver(this) }
    @JvmField val stickyAdObserver = lazy { AdvertisementObserver(this) }
    @JvmField val helpButtonClickListener = lazy { SubstituteMarketClickListener(this) }
    @JvmField val sortClickListener = lazy { SubstituteMarketRequestFirstClickListener(this) }
    @JvmField val statusFilterClickListener = lazy { SubstituteMarketRequestSecondClickListener(this) }
    /**
     * Both callbacks store the text, cancel any load still running and start a new one. If "a" and
     * then "ab" arrive quickly, the job for "a" is cancelled and only the load for "ab" goes on.
     */
    @JvmField val searchViewListener = lazy {
        object : SearchView.OnQueryTextListener {

            /**
             * This field is shared by both callbacks, so a submit also cancels a load that a text
             * change started.
             */
            private var job: Job? = null

            override fun onQueryTextChange(newText: String?): Boolean {
                searchText = newText.toString()
                job?.cancel(null)
                job = loadSubstitutes()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query.toString()
                job?.cancel(null)
                job = loadSubstitutes()
                return true
            }
        }
    }
    @JvmField val sortButtonObserver = lazy { SubtitleObserver(this) }
    @JvmField val statusFilterObserver = lazy { SubtitleTextObserver(this) }
    @JvmField val statusFilterContentDescriptionObserver = lazy { ContentDescriptionObserver(this) }
    @JvmField val priceAndFilterHeaderObserver = lazy { TitleObserver(this) }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After an OK result for any of the three request codes the list loads again; 7777 is the
        // code this screen uses to open the status filter, and all other results are ignored.
        when {
            requestCode == 6666 && resultCode == Activity.RESULT_OK -> loadSubstitutes()
            requestCode == 6667 && resultCode == Activity.RESULT_OK -> loadSubstitutes()
            requestCode == 7777 && resultCode == Activity.RESULT_OK -> loadSubstitutes()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the screen layout and resolves every required child view
        val view = layoutInflater.inflate(R.layout.recycler_ad_screen, null, false)
        // Some views are only checked for existence and never stored; if one is missing, inflation
        // fails at once with an exception that names its resource.
        if (ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? == null) throw missingViewException(view, R.id.app_bar)
        if (ViewBindings.findChildViewById<View>(view, R.id.substitute_content) as ConstraintLayout? == null) throw missingViewException(view, R.id.substitute_content)
        // The root view serves as both the root and the coordinatorLayout field of the binding.
        val coordinatorLayout = view as CoordinatorLayout
        val dualLayoutView = ViewBindings.findChildViewById<View>(view, R.id.substitute_empty) ?: throw missingViewException(view, R.id.substitute_empty)
        val dualLayout = dualLayoutView as ConstraintLayout
        if (ViewBindings.findChildViewById<View>(dualLayoutView, R.id.substitute_empty_icon) as ImageView? == null) {
            throw missingViewException(dualLayoutView, R.id.substitute_empty_icon)
        }
        if (ViewBindings.findChildViewById<View>(dualLayoutView, R.id.substitute_empty_text) as TextView? == null) {
            throw missingViewException(dualLayoutView, R.id.substitute_empty_text)
        }
        // The empty-state layout is passed both as the binding root and as its layout field.
        val dualLayoutBinding = DualLayoutBinding(dualLayout, dualLayout)

        val panelView = ViewBindings.findChildViewById<View>(view, R.id.substitute_filters) ?: throw missingViewException(view, R.id.substitute_filters)
        // The sort button, sort frame, sort text and status filter button are looked up inside the
        // filter panel, not inside the root.
        val sortButton = ViewBindings.findChildViewById<View>(panelView, R.id.substitute_price_filter) as MaterialButton?
            ?: throw missingViewException(panelView, R.id.substitute_price_filter)
        val panelLayout = panelView as LinearLayout
        val sortLayout = ViewBindings.findChildViewById<View>(panelView, R.id.substitute_sort) as FrameLayout?
            ?: throw missingViewException(panelView, R.id.substitute_sort)
        val sortText = ViewBindings.findChildViewById<View>(panelView, R.id.substitute_sort_text) as TextView?
            ?: throw missingViewException(panelView, R.id.substitute_sort_text)
        val filterButton = ViewBindings.findChildViewById<View>(panelView, R.id.substitute_status_filter) as MaterialButton?
            ?: throw missingViewException(panelView, R.id.substitute_status_filter)
        val buttonPanelBinding = ButtonPanelBinding(panelLayout, sortButton, sortLayout, sortText, filterButton)

        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.profile_loading) as ContentLoadingProgressBar?
            ?: throw missingViewException(view, R.id.profile_loading)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.list_screen_list) as RecyclerView?
            ?: throw missingViewException(view, R.id.list_screen_list)
        val advertisementLayout = ViewBindings.findChildViewById<View>(view, R.id.profile_advertisement) as AdvertisementLayout?
            ?: throw missingViewException(view, R.id.profile_advertisement)

        val cardView = ViewBindings.findChildViewById<View>(view, R.id.substitute_card) ?: throw missingViewException(view, R.id.substitute_card)
        // The card's children are looked up inside the card view, so an id that exists elsewhere
        // in the layout does not satisfy these checks.
        val firstImage = ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_photo) as ImageView?
            ?: throw missingViewException(cardView, R.id.substitute_card_photo)
        val secondImage = ViewBindings.findChildViewById<View>(cardView, R.id.melvi_vo_photo) as ImageView?
            ?: throw missingViewException(cardView, R.id.melvi_vo_photo)
        val divider = ViewBindings.findChildViewById<View>(cardView, R.id.downgrade_league_highlight) ?: throw missingViewException(cardView, R.id.downgrade_league_highlight)
        val helpButton = ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_help) as ImageView?
            ?: throw missingViewException(cardView, R.id.substitute_card_help)
        if (ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_label) as TextView? == null) throw missingViewException(cardView, R.id.substitute_card_label)
        val firstText = ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_nickname) as TextView?
            ?: throw missingViewException(cardView, R.id.substitute_card_nickname)
        if (ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_price_label) as TextView? == null) throw missingViewException(cardView, R.id.substitute_card_price_label)
        if (ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_currency) as TextView? == null) throw missingViewException(cardView, R.id.substitute_card_currency)
        val secondText = ViewBindings.findChildViewById<View>(cardView, R.id.substitute_card_price) as TextView?
            ?: throw missingViewException(cardView, R.id.substitute_card_price)
        val playerCardBinding = PlayerCardBinding(
            cardView as ConstraintLayout,
            firstImage,
            secondImage,
            divider,
            helpButton,
            firstText,
            secondText
        )

        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.screen_toolbar) as Toolbar? ?: throw missingViewException(view, R.id.screen_toolbar)
        val viewStub = ViewBindings.findChildViewById<View>(view, R.id.substitute_tooltip_stub) as ViewStub? ?: throw missingViewException(view, R.id.substitute_tooltip_stub)
        binding = RecyclerAdScreenBinding(
            coordinatorLayout,
            coordinatorLayout,
            dualLayoutBinding,
            buttonPanelBinding,
            progressBar,
            recyclerView,
            advertisementLayout,
            playerCardBinding,
            toolbar,
            viewStub
        )
        // This must come before the presenter is first used, because the presenter's error stub
        // lookup goes through the activity's content view.
        setContentView(coordinatorLayout)
        // Copies the saved extras back into the intent, so the title below and the controller's
        // position index read the same values after recreation.
        if (savedInstanceState != null) {
            intent.putExtra(
                "POSITION_ID_EXTRA_KEY",
                savedInstanceState.getInt("POSITION_ID_EXTRA_KEY")
            )
            intent.putExtra(
                "POSITION_NAME_EXTRA_KEY",
                savedInstanceState.getString("POSITION_NAME_EXTRA_KEY")
            )
        }
        // The title is the position name followed by " Reserva".
        binding.toolbar.title = intent.getStringExtra("POSITION_NAME_EXTRA_KEY") + " Reserva"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Connects the help button on the card and the sort and status filter controls in the
        // panel to their listeners.
        binding.footerLayout.thirdImageView.setOnClickListener(helpButtonClickListener.value)
        binding.summaryLayout.frameLayout.setOnClickListener(sortClickListener.value)
        binding.summaryLayout.secondButton.setOnClickListener(statusFilterClickListener.value)

        // Tap and long-press events on list items go to adapterClickListener.
        val adapter = ItemAdapter()
        adapter.listener = adapterClickListener.value
        binding.recyclerView.adapter = adapter

        // Each observable is observed with this activity as owner. This is the first access to the
        // presenter, so the error view is built here.
        substitutePresenter().emptyVisible.observe(this, loadingObserver.value)
        substitutePresenter().athleteCard.observe(this, headerObserver.value)
        substitutePresenter().price.observe(this, filterClickObserver.value)
        substitutePresenter().items.observe(this, listObserver.value)
        substitutePresenter().loadingVisible.observe(this, resultObserver.value)
        substitutePresenter().advertisement.observe(this, stickyAdObserver.value)
        sortPresenter.value.observable.observe(this, sortButtonObserver.value)
        statusFilterPresenter.value.observable.observe(this, statusFilterObserver.value)
        statusFilterPresenter.value.statusObservable.observe(this, statusFilterContentDescriptionObserver.value)
        priceAndFilterHeaderPresenter.value.observable.observe(this, priceAndFilterHeaderObserver.value)

        // The first load; it builds the controller, which was not needed earlier.
        loadSubstitutes()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_market, menu)
        // Only the search item is bound here; the status item is handled in onOptionsItemSelected.
        menu?.findItem(R.id.search)?.let {
            bindSearchView(this, it, searchViewListener.value, null)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the controller's pending requests and empties them when the screen is destroyed.
        controller.value.pendingRequests.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the back button and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Opens the status filter with request code 7777, which onActivityResult answers with
            // a reload; this branch then falls through to the default handling.
            R.id.status -> appNavigator().openStatusFilter(this, 7777)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Records a page view on every resume, not only on the first display.
        analyticsController.value.tracker.trackEvent(
            Route.Page("#!/escalacao-e-mercado/mercado-reservas")
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the position id, or 0 when absent, and the position name, so that onCreate can put
        // them back into the intent.
        outState.putInt(
            "POSITION_ID_EXTRA_KEY",
            intent.getIntExtra(
                "POSITION_ID_EXTRA_KEY", 0
            )
        )
        outState.putString(
            "POSITION_NAME_EXTRA_KEY",
            intent.getStringExtra(
                "POSITION_NAME_EXTRA_KEY"
            )
        )
    }

    /**
     * The Job is returned so that the search listener can cancel it; a null search text is sent as
     * an empty string.
     */
    private fun loadSubstitutes(): Job {
        return controller.value.fetchItems(searchText ?: "", !useCache)
    }

    private fun appNavigator(): AppNavigator = navigator.value

    /** The error view's retry loads the list again. */
    fun refresh() {
        // The Job is discarded, so a retry load cannot be cancelled by a later search.
        loadSubstitutes()
    }

    private fun substitutePresenter(): SubstitutePresenter = presenter.value

    /**
     * getResourceName gives a name such as "package:id/app_bar", which makes the failing view easy
     * to find.
     */
    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
