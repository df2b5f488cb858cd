/*
 * Builds a screen that loads and shows tornezo data for a championship. The helper objects are
 * created with remember and handed to ValsavioController, together with services built from
 * ElravexAPI endpoints and the Auth instance. The controller starts the first load. The composable
 * observes the LiveData exposed by those same helper objects and renders ErrorLayout, or
 * ValsavioLayout with LoadingLayout on top. Each user callback from the layout first sends
 * analytics events to the tracker and to horizon, then updates the tab state or calls the
 * controller.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio

import advertisement4.ValsavioAdvertisementPresenter
import analytics.ValsavioAnalyticsController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.notification.analitycs.UAirshipScreen
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioController
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.selectChampionship
import com.selvoro.cartolafc.dralelio.tornezo.repository.TornezoRepositoryImpl
import com.selvoro.cartolafc.dralelio.tornezo.repository.service.TornezoServiceImpl
import com.selvoro.cartolafc.dralelio.tornezo.score.repository.service.TornezoScoreServiceImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.error2.ErrorPresenter
import events.TrackerEvent
import app.horizon.SessionManager
import app.dralelio.indicators.ValsavioIndicatorPresenter
import ui.progress.VisibilityControllerImpl
import dralelio.valsavio.viewmodel.ValsavioViewModelImpl
import valsavio.ValsavioResultPresenter
import app.valsavio.TornezoTabsViewModel
import app.valsavio.repository.TornezoUserService

/**
 * Valsavio screen: builds its presenters and controller once, reports the screen view, and shows
 * either the error layout or the valsavio layout with a loading overlay.
 */
@Composable
fun ValsavioComposeFragment(
    modifier: Modifier = Modifier,
    deeplinkTornezoId: Int? = null,
    deeplinkChampionshipId: Int? = null,
) {
    val context = LocalContext.current
    // Auth.instance is read only when authHolder.value is first used, and that happens only inside
    // the controller's remember block. So on later recompositions this lazy is rebuilt but never
    // read.
    val authHolder = lazy { Auth.instance }

    // The controller receives these exact instances, and the layout below observes the same ones.
    // remember without keys keeps them across recompositions, so what the controller writes stays
    // connected to what is rendered.
    val visibilityController = remember { VisibilityControllerImpl() }
    val errorPresenter = remember { ErrorPresenter.Builder().build() }
    // Since remember has no key here, a later change to deeplinkChampionshipId does not rebuild
    // the tabs view model.
    val tabsViewModel = remember { TornezoTabsViewModel(deeplinkChampionshipId) }
    val indicatorPresenter = remember { ValsavioIndicatorPresenter() }
    val pagerViewModel = remember { ValsavioViewModelImpl() }
    val resultPresenter = remember { ValsavioResultPresenter() }
    val advertisementPresenter = remember { ValsavioAdvertisementPresenter() }
    
    val analyticsController = remember {
        // The session manager gets the application context, while the advertisement repository
        // below gets LocalContext.current directly.
        val appContext = context.applicationContext
        ValsavioAnalyticsController(
            tracker = Tracker.Factory.getTracker(),
            horizon = SessionManager.SessionManagerBuilder().apply {
                this.context = appContext
            }.build()
        )
    }

    val valsavioController = remember {
        // The services and repositories are built inside the same remember as the controller, so
        // they are constructed only on first composition. Each one takes authHolder.value, so all
        // of them share one Auth instance.
        val tornezoService = TornezoServiceImpl(
            ElravexAPI.valsavioServiceAPI,
            ElravexAPI.valsavioClosedServiceAPI,
            ElravexAPI.authValsavioSaveServiceAPI,
            ElravexAPI.authValsavioServiceAPI,
            ElravexAPI.authValsavioClosedServiceAPI,
            authHolder.value
        )
        val valsavioRepository = TornezoRepositoryImpl(tornezoService)
        
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            this.context = context
            this.auth = authHolder.value
        }.createRepository()
        val valsavioCallServiceRegister = TornezoUserService.TornezoUserServiceFactory().apply {
            this.auth = authHolder.value
        }.create()
        val tornezoResultsService = TornezoScoreServiceImpl(
            ElravexAPI.tornezoScore,
            authHolder.value
        )

        val controller = ValsavioController(
            errorPresenter,
            visibilityController,
            tabsViewModel,
            indicatorPresenter,
            pagerViewModel,
            valsavioRepository,
            resultPresenter,
            advertisementRepository,
            advertisementPresenter,
            valsavioCallServiceRegister,
            tornezoResultsService
        )

        // Without a championship from the deeplink, the currently selected tab is loaded
        controller.loadValsavio(deeplinkChampionshipId ?: tabsViewModel.selectedTab.value?.id)
        // The load is started before the controller is returned and stored by remember, so it runs
        // once per entry into composition.
        controller
    }

    // This runs once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        // Both the tracker and uAirshipTracker are told about the screen, each in its own naming
        // scheme.
        analyticsController.tracker.setCurrentScreen("#!/bolao/palpites")
        analyticsController.uAirshipTracker.trackScreen(UAirshipScreen.VALSAVIO)
    }

    // While an error is present, the error layout replaces everything. The early return skips
    // ValsavioLayout and the loading overlay.
    val viewModel = errorPresenter.errorObservable.observeAsState()
    viewModel.value?.let {
        ErrorLayout(it, ErrorScreenLabel.VALSAVIO) {
            // Retry reloads with the currently selected tab's id, not the deeplink championship
            // id. If no tab is selected yet, it passes null, the same as the initial load does
            // when there is no deeplink.
            valsavioController.loadValsavio(tabsViewModel.selectedTab.value?.id)
        }
        return
    }

    // The layout receives State objects, so it reads the values itself and recomposes when the
    // LiveData changes. On a tab change, analytics is sent first, then selectedTab is set, then
    // the controller switches championship. The statistics toggle reports only to the tracker,
    // with value 0 when opening and 1 when closing.
    ValsavioLayout(
        modifier = modifier,
        tabs = tabsViewModel.tabs.observeAsState(),
        selectedTab = tabsViewModel.selectedTab.observeAsComposeState(),
        indicators = indicatorPresenter.indicators.observeAsState(),
        pagerItems = pagerViewModel.pagerItems.observeAsState(),
        pills = pagerViewModel.pills.observeAsState(),
        scores = pagerViewModel.scores.observeAsComposeState(),
        results = resultPresenter.results.observeAsState(),
        topAdvertisement = advertisementPresenter.topAdvertisement.observeAsComposeState(),
        bottomAdvertisement = advertisementPresenter.bottomAdvertisement.observeAsComposeState(),
        onTabSelected = { tab, pos ->
            analyticsController.tracker.track(
                TrackerEvent(
                    category = Category.TORNEZO_CHAMPIONSHIP_TAB.value,
                    action = Action.TORNEZO_CHAMPIONSHIP_TAB.value,
                    label = java.lang.String.format(Label.TORNEZO_CHAMPIONSHIP_TAB.value, tab.id.toString()),
                    value = pos
                )
            )
            analyticsController.horizon.trackEvent(
                Category.TORNEZO_CHAMPIONSHIP_TAB.value,
                Action.TORNEZO_CHAMPIONSHIP_TAB.value,
                pos,
                java.lang.String.format(Label.TORNEZO_CHAMPIONSHIP_TAB.value, tab.id.toString())
            )

            tabsViewModel.selectedTab.value = tab
            valsavioController.selectChampionship(tab.id)
        },
        onTornezoOptionClick = { pos, firstId, secondId ->
            analyticsController.tracker.track(
                TrackerEvent(
                    category = Category.TORNEZO_CHAMPIONSHIP_TAB.value,
                    action = Action.TORNEZO_CHAMPIONSHIP_TAB.value,
                    label = java.lang.String.format(Label.TORNEZO_GAME_TAB.value, "$firstId-$secondId"),
                    value = pos
                )
            )
            analyticsController.horizon.trackEvent(
                Category.TORNEZO_CHAMPIONSHIP_TAB.value,
                Action.TORNEZO_CHAMPIONSHIP_TAB.value,
                pos,
                java.lang.String.format(Label.TORNEZO_GAME_TAB.value, "$firstId-$secondId")
            )
        },
        onOptionSelected = { option, tornezoId, pos, pillsList ->
            pillsList?.let {
                // postValue hands the value to the main thread asynchronously, so scores does not
                // yet hold this list later in the same callback. A null pillsList leaves scores
                // unchanged.
                pagerViewModel.scores.postValue(it)
            }
            if (option.optionId == 1) {
                // An optionId of 1 is reported with the fixed tie label. Any other id is formatted
                // into the winning label; for example, optionId 2 yields that label filled with
                // "2".
                analyticsController.tracker.track(
                    TrackerEvent(
                        category = Category.TORNEZO_WINNING_OPTION.value,
                        action = Action.TORNEZO_WINNING_CHOICE.value,
                        label = Label.TORNEZO_GAME_TIE.value,
                        value = pos
                    )
                )
                // Horizon takes the same data as the tracker, but positionally: pos comes before
                // the label.
                analyticsController.horizon.trackEvent(
                    Category.TORNEZO_WINNING_OPTION.value,
                    Action.TORNEZO_WINNING_CHOICE.value,
                    pos,
                    Label.TORNEZO_GAME_TIE.value
                )
            } else {
                analyticsController.tracker.track(
                    TrackerEvent(
                        category = Category.TORNEZO_WINNING_OPTION.value,
                        action = Action.TORNEZO_WINNING_CHOICE.value,
                        label = java.lang.String.format(Label.TORNEZO_GAME_WINNING.value, option.optionId.toString()),
                        value = pos
                    )
                )
                // After the else-branch analytics, the lambda awaits saveTornezoOption for the
                // outer tornezoId and the option's own ids. It therefore suspends until the save
                // completes, so the layout must call onOptionSelected from a coroutine.
                analyticsController.horizon.trackEvent(
                    Category.TORNEZO_WINNING_OPTION.value,
                    Action.TORNEZO_WINNING_CHOICE.value,
                    pos,
                    java.lang.String.format(Label.TORNEZO_GAME_WINNING.value, option.optionId.toString())
                )
            }
            valsavioController.saveTornezoOption(tornezoId, option.tornezoId, option.optionId).await()
        },
        deeplinkTornezoId = deeplinkTornezoId,
        onStatisticsToggle = { isOpen, pos ->
            analyticsController.tracker.track(
                TrackerEvent(
                    category = Category.VALSAVIO_RESULTS.value,
                    action = Action.SHOW_STATISTICS.value,
                    label = pos.toString(),
                    value = if (isOpen) 0 else 1
                )
            )
        }
    )

    // The loading overlay is emitted after ValsavioLayout, so it shows alongside the layout, never
    // instead of it.
    val isLoading = visibilityController.observable.observeAsState()
    // The observed value is a nullable Boolean. Before anything is posted it is null, which counts
    // as not loading, because only true shows the overlay.
    if (isLoading.value == true) {
        LoadingLayout()
    }
}
