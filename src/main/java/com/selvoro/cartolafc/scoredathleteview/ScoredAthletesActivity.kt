/*
 * Builds the scored-athletes search screen. onCreate inflates the layout by hand and checks each
 * required child view. It then wires the list, the search box, pull-to-refresh and the error view,
 * builds a ScoredAthletesController from repositories, cache and interactor, and fires the first
 * fetch. Search text is debounced through a Timer, and every fetch goes through
 * controller.fetchItems. Presenter output reaches the views only through observers attached in
 * onResume, and the action classes read public fields such as analyticsController and
 * athleteActionsPresenter, so those are usable only after onCreate.
 */
package com.selvoro.cartolafc.scoredathleteview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.advertisement.diff.MixedItemAdapter
import auth.activity.ObdeRixResumeActivity
import clock.CacheClock
import cache.storage.CacheStorageAdapter
import scoredathlete.ScoredAthleteListener
import app.ui.binding2.DoubleTextBinding
import app.ui.binding2.SearchActivityBinding
import app.error2.DefaultErrorPresenter
import app.error2.ErrorPresenter
import home.viewmodel.AppNavigator
import app.cache.json10.ScoredAthleteJsonConverter
import touchpoint.TouchPointLauncher
import touchpoint.TouchpointNavigatorImpl
import scoredathlete.presenter.ScoredAthletePresenter
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.route.Route
import touchpoint.AthleteTrackingViewModel
import app.tracking10.TrackerEvents
import app.push.tasks.ScoredAthleteViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.scoredathleteview.controller.ScoredAthletesController
import com.selvoro.cartolafc.scoredathleteview.controller.ScoredAthletesView
import com.selvoro.cartolafc.scoredathleteview.iteractor.ScoredAthletesFilterImpl
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import kotlinx.coroutines.Dispatchers
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.google.android.material.appbar.AppBarLayout
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ScoredAthletesActivity : ObdeRixResumeActivity() {

    /**
     * Set in onCreate and passed to the controller; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorPresenter: DefaultErrorPresenter
    /**
     * Assigned near the end of onCreate; both the debounced search task and applySearchText call
     * it, so no fetch can run before that assignment.
     */
    lateinit var controller: ScoredAthletesController
    /**
     * Assigned after the controller in onCreate; onResume and the dismiss and become-pro actions
     * read it.
     */
    lateinit var analyticsController: TrackerEvents
    /**
     * The same instance is handed to the controller, and its observable drives loadingObserver
     * once onResume subscribes.
     */
    val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * The controller receives this as its view; onResume observes both its observable and
     * getScoredAthletes().
     */
    val listPresenter: ScoredAthletesView by lazy { ScoredAthletePresenter() }
    /**
     * Used without a constructor call, so this refers to a shared object rather than a
     * per-activity instance.
     */
    val touchPointNavigator: TouchPointLauncher by lazy { TouchpointNavigatorImpl }
    val touchPointProAnalyticsController: AthleteTrackingViewModel by lazy {
        AthleteTrackingViewModel(Tracker.Factory.getTracker())
    }
    /**
     * Resolved by Koin on first access, not at construction.
     */
    val athleteActionsPresenter: AppNavigator by inject()
    lateinit var binding: SearchActivityBinding

    /**
     * Holds at most one pending search task; it is replaced on each keystroke and cancelled in
     * onDestroy.
     */
    private var searchTimer: Timer = Timer()

    val searchTextListener: TextWatcher by lazy {
        object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Restarts the delay on every change so the search only runs once typing pauses
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A cancelled Timer can never schedule again, which is why a fresh Timer is
                // created on the next line.
                searchTimer.cancel()
                searchTimer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            // Runs on the Timer's background thread 300 ms after the last change;
                            // typing "abc" quickly cancels the tasks for "a" and "ab", so only
                            // "abc" is fetched. A null text is passed on as null.
                            controller.fetchItems(s?.toString())
                        }
                    }, 300L)
                }
            }
        }
    }

    /**
     * Subscribed in onResume to loadingPresenter.observable.
     */
    val loadingObserver: Observer<Boolean> by lazy { EmptyVisibilityObserver(this) }
    /**
     * Given to the error view below as its retry listener.
     */
    val retryClickListener: View.OnClickListener by lazy { ScoredAthletesClickListener(this) }
    /**
     * Subscribed in onResume to listPresenter.observable.
     */
    val listObserver: Observer<List<Any>> by lazy { ScoredAthletesListObserver(this) }
    val scoredAthleteClick: ScoredAthleteListener by lazy {
        object : ScoredAthleteListener {
            /**
             * The adapter calls this when a row is tapped, because it is set as the adapter's
             * actionListener; it opens the athlete by its id.
             */
            override fun onScoredAthleteClick(viewModel: ScoredAthleteViewModel) {
                athleteActionsPresenter.openContextWithCode(
                    viewModel.athleteId,
                    this@ScoredAthletesActivity
                )
            }
        }
    }
    val freeMinimumToValueClickListener: View.OnClickListener by lazy {
        FreeMinimumClickListener(this)
    }
    val proMinimumToValueClickListener: View.OnClickListener by lazy {
        ProMinimumClickListener(this)
    }
    /**
     * Subscribed in onResume to listPresenter.getScoredAthletes(), not to the general list
     * observable.
     */
    val emptyStateObserver: Observer<Boolean> by lazy { ProgressVisibilityObserver(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent so the root can be handed straight to setContentView.
        val view = layoutInflater.inflate(R.layout.search_activity, null, false)
        // Builds an exception that names the missing resource, so a layout without, say,
        // scored_athletes_list fails here rather than later with a null view.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The app bar is only checked for presence; it is not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout?) == null) throw missingView(R.id.app_bar)
        // The root itself serves as the content layout; a root of another type would throw
        // ClassCastException here.
        val contentLayout = view as CoordinatorLayout
        val emptyText = ViewBindings.findChildViewById<View>(view, R.id.scored_athletes_empty_text) as TextView? ?: throw missingView(R.id.scored_athletes_empty_text)
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.profile_loading) as ContentLoadingProgressBar?
            ?: throw missingView(R.id.profile_loading)
        val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.competitions_swipe_refresh) as SwipeRefreshLayout? ?: throw missingView(R.id.competitions_swipe_refresh)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.scored_athletes_toolbar) as Toolbar? ?: throw missingView(R.id.scored_athletes_toolbar)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.scored_athletes_list) as RecyclerView? ?: throw missingView(R.id.scored_athletes_list)
        val searchEditText = ViewBindings.findChildViewById<View>(view, R.id.search_edit_text) as AppCompatEditText? ?: throw missingView(R.id.search_edit_text)
        // The root fills the first two slots, and the empty-state text fills both halves of
        // DoubleTextBinding.
        binding = SearchActivityBinding(
            contentLayout,
            contentLayout,
            DoubleTextBinding(emptyText, emptyText),
            progressBar,
            swipeRefresh,
            toolbar,
            recyclerView,
            searchEditText
        )
        setContentView(contentLayout)

        setSupportActionBar(binding.toolbar)

        binding.recyclerView.adapter = MixedItemAdapter().apply {
            actionListener = scoredAthleteClick
        }
        binding.searchEditText.addTextChangedListener(searchTextListener)
        binding.swipeRefresh.setOnRefreshListener(ScoredAthletesRefreshListener(this))

        val errorView =
            DefaultErrorView.Builder().apply {
                activity = this@ScoredAthletesActivity
                container = binding.contentLayout
                // The stub is looked up on the activity, which only finds it because
                // setContentView has already run.
                stub = findViewById<ViewStub>(R.id.error_stub)
                listener = retryClickListener
                label = ErrorScreenLabel.SCORED_ATHLETES
            }.build()

        // The single error view serves as inline error view, snackbar view and navigation view.
        errorPresenter = ErrorPresenter.Builder().apply {
            this.view = errorView
            errorSnackBarView = errorView
            navigationView = errorView
        }.build()

        val authImpl = Auth.AuthHolder.instance
        // Held weakly so the shared Auth.AuthHolder.gidc does not keep this activity reachable after it is
        // destroyed.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        val marketAthletesRepository = MarketAthletesRepository.MarketAthletesRepositoryFactory.create()
        val api = ElravexAPI
        val athleteService = AthleteServiceImpl(
            api.scoredAthleteServiceAPI,
            api.scoredAthleteByRoundServiceAPI
        )
        // Scored athletes are cached as JSON, stored through the Room cache DAO, and timestamped
        // by CacheClock.
        val cacheFlow = CacheFlow.Builder<ScoredAthletes>().apply {
            // The cast is unchecked because of generic erasure, so a converter for another type
            // would fail only when it is used.
            @Suppress("UNCHECKED_CAST")
            serializer = ScoredAthleteJsonConverter.instance as JsonCache<ScoredAthletes>
            // AppDatabase must be initialized by the Application before this screen opens;
            // otherwise onCreate throws here.
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            repository = CacheStorageAdapter(database.cacheDao())
            datePicker = CacheClock
        }.build()
        // Receives both the market and the scored athlete repositories, plus a scope from
        // AuthCoroutineScope that runs on Dispatchers.IO.
        val interactor = ScoredAthletesFilterImpl(
            marketAthletesRepository,
            ScoredAthleteRepositoryImpl(athleteService, cacheFlow),
            AuthCoroutineScope.createScope(Dispatchers.IO)
        )
        val closedMarket = LineUpClosedMarket.getInstance()
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            context = this@ScoredAthletesActivity
            auth = authImpl
        }.createRepository()
        val valuationRepository = ValuationRepository.Factory().apply {
            auth = authImpl
        }.create()
        // Every dependency above, including errorPresenter and loadingPresenter, must exist before
        // this call.
        controller = ScoredAthletesController(
            listPresenter,
            errorPresenter,
            loadingPresenter,
            interactor,
            closedMarket,
            advertisementRepository,
            valuationRepository
        )

        // Created only after the controller, so nothing earlier in onCreate may read
        // analyticsController.
        analyticsController = Tracker.Factory.getTracker().let { tracker ->
            TrackerEvents(tracker)
        }

        // Initial load with the current search text, run immediately instead of waiting for the
        // 300 ms debounce.
        applySearchText()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_scored, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This item closes the screen instead of opening anything, and it reports the event as
            // consumed.
            com.selvoro.cartolafc.R.id.touchpoint_pro -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // A page view is tracked on every resume, not only on first creation.
        analyticsController.tracker.trackEvent(Route.Page("#!/parciais-dos-atletas"))

        // The subscriptions use this activity as lifecycle owner, and the observers are lazy
        // fields, so repeated resumes pass the same observer instances.
        loadingPresenter.observable.observe(this, loadingObserver)
        listPresenter.observable.observe(this, listObserver)

        listPresenter.getScoredAthletes().observe(this, emptyStateObserver)
    }

    override fun onDestroy() {
        // Cancels any pending debounced search, so it cannot call the controller after the
        // activity is destroyed.
        searchTimer.cancel()
        super.onDestroy()
    }

    /**
     * Reads the search box directly and fetches at once, bypassing the timer; a null Editable
     * becomes a null query.
     */
    fun applySearchText() {
        controller.fetchItems(binding.searchEditText.text?.toString())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
