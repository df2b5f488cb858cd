/*
 * Shows a Compose screen of prized-league onboarding items and loads them through a lazily built
 * controller. The controller's parts are a presenter, a repository, a loader, an error presenter
 * and an under-age checker. The repository combines a Room-backed JSON cache with an authenticated
 * service. `onCreate` sets up the UI, which observes `presenter.items`, and then calls
 * `controller.fetchItems()`; the error screen's retry action calls the same fetch. The presenter
 * instance is shared, so items the controller publishes reach the list. `onResume` records a page
 * view each time the screen returns to the foreground.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserChecker
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.league.participate.controller.BrasaVikParticipateController
import com.selvoro.cartolafc.brasavik.onboarding.controller.BrasaVikOnboardingController
import com.selvoro.cartolafc.brasavik.onboarding.presenter.BrasaVikOnboardingPresenterImpl
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItem
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItemViewModel
import com.selvoro.cartolafc.brasavik.repository.BrasaVikRepository
import com.selvoro.cartolafc.brasavik.repository.BrasaVikRepositoryImpl
import com.selvoro.cartolafc.brasavik.repository.service.BrasaVikService
import com.selvoro.cartolafc.brasavik.repository.service.BrasaVikServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import androidx.compose.runtime.livedata.observeAsState
import app.disclosure.BrasaVik
import app.tracking.state.TrackerStore
import clock.CacheClock
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.tracker.Tracker
import events.TrackingEvent
import app.error2.ErrorPresenter
import app.cache.jsonlist.ListJsonConverter
import ui.progress.VisibilityControllerImpl
import cache.storage.CacheStorageAdapter
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

class BrasaVikOnboardingActivity : ComposeErrorActivity() {

    /**
     * Koin's `inject()` is a lazy delegate, so the view model is resolved only on first access.
     */
    val enterLeagueViewModel: EnterLeagueViewModel by inject()

    private val loadingPresenter by lazy { VisibilityControllerImpl() }
    /**
     * The controller and the `setContent` block read this same lazy instance, which links fetched
     * data to the list the UI observes.
     */
    private val presenter by lazy { BrasaVikOnboardingPresenterImpl() }
    private val analyticsController by lazy { TrackerStore(Tracker.Factory.create()) }
    /**
     * Uses this activity as both the snackbar view and the navigation view; it is created when the
     * controller is first built.
     */
    private val errorPresenter by lazy { ErrorPresenter.Builder().apply {
            errorSnackBarView = this@BrasaVikOnboardingActivity
            navigationView = this@BrasaVikOnboardingActivity
        }.build() }
    /**
     * Built on first access, which `onCreate` triggers through `fetchItems()`. The builder is
     * never built; it only holds values that are read back below with `!!`, so each must be set
     * inside this `apply` block or an exception is thrown.
     */
    private val controller by lazy {
        val builder = BrasaVikOnboardingController.Builder().apply {
            errorHandler = this@BrasaVikOnboardingActivity.errorPresenter
            loader = this@BrasaVikOnboardingActivity.loadingPresenter
            presenter = this@BrasaVikOnboardingActivity.presenter

            // Binds the Globo ID connection to this activity before handing out the auth instance
            val authInstance = Auth.instance
            // A weak reference lets the activity be garbage-collected even though it is stored on
            // the shared `Auth.gidc` object.
            Auth.gidc.activity = WeakReference(this@BrasaVikOnboardingActivity)
            auth = authInstance
        }
        val presenter = builder.presenter!!
        val repositoryBuilder = BrasaVikRepository.BrasaVikRepositoryDependencies().apply {
            auth = builder.auth
        }
        val cache = CacheFlow.Builder<List<BrasaVik>>().apply {
            // Runs when the controller is first touched, so `AppDatabase.instance` must already
            // exist by `onCreate`, or this throws.
            val database = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            storage = CacheStorageAdapter(database.cacheDao())
            // Only the raw `JsonCache` type is checked at runtime. A wrong list element type would
            // fail later, when cached data is used.
            @Suppress("UNCHECKED_CAST")
            serializer = ListJsonConverter.INSTANCE as JsonCache<List<BrasaVik>>
            clock = CacheClock
        }.build()
        val serviceBuilder = BrasaVikService.BrasaVikServiceDependencies().apply {
            // The same auth instance passes from the onboarding builder to the repository
            // dependencies and then here, so all three share one auth.
            auth = repositoryBuilder.auth
        }
        val service = BrasaVikServiceImpl(ElravexAPI.authPrizedLeaguesServiceAPI, serviceBuilder.auth!!)
        val repository = BrasaVikRepositoryImpl(cache, service)
        val loadingPresenter = builder.loader!!
        val errorPresenter = builder.errorHandler!!
        val underAgedUserChecker = UnderAgedUserChecker.UnderAgedUserCheckerBuilder().apply {
            auth = builder.auth!!
        }.build()
        // Arguments are passed by position: presenter, repository, loader, error handler,
        // under-age checker.
        BrasaVikOnboardingController(presenter, repository, loadingPresenter, errorPresenter, underAgedUserChecker)
    }

    /**
     * Repeats the activity binding on `Auth.gidc`, so it holds whichever of the two lazy
     * controllers is built first. It shares the loading and error presenters with the onboarding
     * controller.
     */
    private val brasaVikParticipateController by lazy {
        BrasaVikParticipateController.Builder().apply {
            val authInstance = Auth.instance
            Auth.gidc.activity = WeakReference(this@BrasaVikOnboardingActivity)
            auth = authInstance
            loadingPresenter = this@BrasaVikOnboardingActivity.loadingPresenter
            errorPresenter = this@BrasaVikOnboardingActivity.errorPresenter
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                // Starts with an empty list until the presenter's LiveData emits; each later
                // emission recomposes the list. Only `items` is passed, so loading, error and the
                // other parameters keep their defaults.
                BrasaVikOnboardingLayout(items = presenter.items.observeAsState(emptyList()))
            }
        }

        // Placed after `setContent`, so the observer exists before the fetch can publish items.
        controller.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not just on first open.
        analyticsController.tracker.track(TrackingEvent.PageView("#!/ligas-premiadas"))
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.PRIZED_LEAGUE_ONBOARDING

    /**
     * The lambda reads `controller` each time it runs, so a retry reuses the same lazily built
     * controller.
     */
    override fun getRetryAction(): () -> Unit = { controller.fetchItems() }

    @Composable
    private fun BrasaVikOnboardingContent(
        modifier: Modifier = Modifier,
        items: State<List<BrasaVikItemViewModel>>,
        onParticipateClick: (BrasaVikItemViewModel) -> Unit,
        onRegulationClick: () -> Unit,
        onDetailsClick: (BrasaVikItemViewModel) -> Unit = {},
        onShareClick: (BrasaVikItemViewModel) -> Unit = {}
    ) {
        // Fills the available space with 16 dp of padding around the list and 16 dp of spacing
        // between rows.
        LazyColumn(
            modifier = modifier.fillMaxWidth().fillMaxHeight(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each row's click passes that row's view model to `onParticipateClick`. With an empty
            // list, nothing is drawn.
            items(items.value) { item ->
                BrasaVikItem(
                    item = item,
                    onClick = { onParticipateClick(item) }
                )
            }
        }
    }

    /**
     * When `items` is not supplied, the default state holds two identical sample view models. The
     * remembered states for loading, error, selection and dialog persist across recompositions of
     * this call site.
     */
    @Composable
    internal fun BrasaVikOnboardingLayout(
        items: State<List<BrasaVikItemViewModel>> = mutableStateOf(
            listOf(
                BrasaVikItemViewModel(
                    "",
                    "Liga premiada",
                    "PARTICIPAR",
                    true,
                    "Pr\u00eamios em todas as rodadas e o campe\u00e3o da temporada leva um pr\u00eamio de R$ 50.000.",
                    "\u2022 Todos podem participar;\n\u2022 1\u00ba ao 7\u00ba: mais de R$ \u2022 10.000 em pr\u00eamios durante todas as rodadas;\n\u2022 Campe\u00e3o da temporada: super pr\u00eamio no valor de R$ 50.000.",
                    null
                ),
                BrasaVikItemViewModel(
                    "",
                    "Liga premiada",
                    "PARTICIPAR",
                    true,
                    "Pr\u00eamios em todas as rodadas e o campe\u00e3o da temporada leva um pr\u00eamio de R$ 50.000.",
                    "\u2022 Todos podem participar;\n\u2022 1\u00ba ao 7\u00ba: mais de R$ \u2022 10.000 em pr\u00eamios durante todas as rodadas;\n\u2022 Campe\u00e3o da temporada: super pr\u00eamio no valor de R$ 50.000.",
                    null
                )
            )
        ),
        onParticipateClick: (BrasaVikItemViewModel) -> Unit = {},
        onRegulationClick: () -> Unit = {},
        loading: State<Boolean?> = remember { mutableStateOf(null) },
        error: State<Throwable?> = remember { mutableStateOf(null) },
        selectedItem: MutableState<BrasaVikItemViewModel?> = remember { mutableStateOf(null) },
        dialogMessage: MutableState<String?> = remember { mutableStateOf(null) },
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        onDetailsClick: (BrasaVikItemViewModel) -> Unit = {},
        onShareClick: (BrasaVikItemViewModel) -> Unit = {}
    ) {
        // Uses only the snackbar host from the scaffold. The content padding lambda parameter is
        // ignored.
        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { SnackbarHost(it) }
        ) { _ ->
            if (loading.value == true) {
                Loading()
            } else if (error.value == null) {
                BrasaVikOnboardingContent(
                    items = items,
                    onParticipateClick = { item ->
                        selectedItem.value = item
                        onParticipateClick(item)
                    },
                    onRegulationClick = onRegulationClick,
                    onDetailsClick = onDetailsClick,
                    onShareClick = onShareClick
                )
            }
        }
    }

    /**
     * Centers a spinner in a box that fills the width and height it is given.
     */
    @Composable
    internal fun Loading() {
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
