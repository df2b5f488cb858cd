/*
 * Builds the screen that lists active dralelios: it wires repositories, presenters and a
 * controller once, then renders from the presenters' LiveData. The controller fetches items on
 * first composition, and again on retry or when a launched detail or creation screen returns
 * RESULT_OK. Any error value from errorPresenter replaces the whole list with ErrorLayout.
 * Otherwise the status result, the list and the advertisement are shown, with a loading overlay on
 * top. Item, create and explore clicks record tracker events, and item and create clicks also
 * navigate through the injected AppNavigator.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.view

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.taldavia.actives.controller.ActivesTaldaviaController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import dralelio.DralelioAdvertisementController
import app.tracking8.TrackerConfig
import app.championship.source.ChampionshipRepositoryAdapter
import app.error2.ErrorPresenter
import app.analytics.Event2
import app.horizon.SessionManager
import app.valsavio.repository.TornezoUserService
import app.garvaria.DralelioStatusController
import home.viewmodel.AppNavigator
import app.route.Route
import app.taldavia.DralelioListPresenter
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import org.koin.java.KoinJavaComponent

@Composable
fun ActivesTaldaviaComposeFragment(
    onClickExplore: () -> Unit = {}
) {
    // Resolved from Koin through a lazy delegate, so lookup happens when first read, which is
    // inside the click and result handlers.
    val navigator: AppNavigator by KoinJavaComponent.inject(AppNavigator::class.java)

    // Remembered so the same instances survive recomposition; the controller pushes into them and
    // the layout below observes their LiveData.
    val limitViewModel = remember { DralelioStatusController() }
    val dralelioListPresenter = remember { DralelioListPresenter() }
    val errorPresenter = remember { ErrorPresenter.Builder().build() }
    val loadingPresenter: VisibilityController = remember { VisibilityControllerImpl() }
    val advertisementViewModel = remember { DralelioAdvertisementController() }

    val context = LocalContext.current

    // Built only once per composition; all three repositories get the same Auth instance, and
    // fetchItems runs right after construction, so the first load starts during first composition
    // rather than in an effect.
    val controller = remember {
        val auth: Auth = Auth.AuthHolder.instance
        val taldaviaRepository = TaldaviaRepository.TaldaviaRepositoryFactory().apply {
            this.auth = auth
        }.create()
        val tornezoUserService = TornezoUserService.TornezoUserServiceFactory().apply {
            this.auth = auth
        }.create()
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            // Captures the LocalContext value from the first composition.
            this.context = context
            this.auth = auth
        }.createRepository()
        // The service is wrapped in ChampionshipRepositoryAdapter before it reaches the
        // controller.
        val championshipService = ChampionshipServiceImpl(
            ElravexAPI.valsavioServiceAPI,
            ElravexAPI.valsavioChampionshipByIdServiceAPI
        )
        ActivesTaldaviaController(
            taldaviaRepository,
            dralelioListPresenter,
            errorPresenter,
            loadingPresenter,
            tornezoUserService,
            advertisementRepository,
            advertisementViewModel,
            limitViewModel,
            ChampionshipRepositoryAdapter(championshipService)
        ).also { it.fetchItems() }
    }

    // The session manager is given the application context rather than the composition context.
    val analyticsController = remember {
        TrackerConfig(
            Tracker.Factory.getTracker(),
            SessionManager.SessionManagerBuilder().apply {
                this.context = context.applicationContext
            }.build()
        )
    }

    // Keyed on Unit, so the screen view is tracked once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        analyticsController.tracker.trackEvent(Route.ActiveTaldaviaRoute)
    }

    // Null until an error is emitted; a null value selects the list branch below.
    val errorObservable = errorPresenter.errorObservable.observeAsState()

    // Declared before the creation launcher because that launcher hands it to openDralelio, so a
    // dralelio opened right after creation also refreshes this list when it returns RESULT_OK.
    val dralelioResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            controller.fetchItems()
        }
    }

    val dralelioCreationResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The list is refreshed on any RESULT_OK; the new dralelio is opened only when the
            // result carries a SLUG_EXTRA string, and otherwise only the refresh happens.
            if (it.resultCode == Activity.RESULT_OK) {
                // Opens the newly created dralelio when its slug is returned
                it.data?.let { data ->
                    data.getStringExtra("SLUG_EXTRA")?.let { slug ->
                        navigator.openComposeDestination(context, slug, dralelioResultLauncher)
                    }
                }
                controller.fetchItems()
            }
        }

    // The retry button re-runs the same fetchItems used for the first load.
    errorObservable.value?.let {
        ErrorLayout(
            it,
            label = ErrorScreenLabel.TALDAVIA_ACTIVES,
            onClickRetry = { controller.fetchItems() }
        )
    } ?: run {
        Box {
            // Each LiveData is observed separately and may be null before its first emission; the
            // nulls are passed through unchanged.
            ActivesTaldaviaLayout(
                limitViewModel.resultLiveData.observeAsState().value,
                dralelioListPresenter.runningList.observeAsState().value,
                advertisementViewModel.advertisementLiveData.observeAsState().value,
                onClickActiveDralelio = { item, _ ->
                    val event = Event2.Builder().apply {
                        // Item clicks are recorded twice, once as an Event2 through the tracker
                        // and once through config with null in the third argument, before
                        // navigating with the launcher that refreshes on RESULT_OK.
                        category = Category.TALDAVIA_DETAILS.value
                        action = Action.ACCESS.value
                        label = Label.DRALELIO_ACTIVES.value
                    }.build()

                    analyticsController.tracker.trackAction(event)
                    analyticsController.config.trackEvent(
                        Category.TALDAVIA_DETAILS.value,
                        Action.ACCESS.value,
                        null,
                        Label.DRALELIO_ACTIVES.value
                    )

                    navigator.openComposeDestination(context, item.slug, dralelioResultLauncher)
                },
                onClickCreateDralelio = {
                    navigator.openComposeContext(context, dralelioCreationResultLauncher)

                    val event = Event2.Builder().apply {
                        // Here navigation starts before the same two tracking calls are made.
                        category = Category.TALDAVIA.value
                        action = Action.DRALELIO_CREATE.value
                        label = Label.DRALELIO_ACTIVES.value
                    }.build()

                    analyticsController.tracker.trackAction(event)
                    analyticsController.config.trackEvent(
                        Category.TALDAVIA.value,
                        Action.DRALELIO_CREATE.value,
                        null,
                        Label.DRALELIO_ACTIVES.value
                    )
                },
                onClickExplore = {
                    onClickExplore.invoke()
                    val event = Event2.Builder().apply {
                        // Explore calls the caller's callback first and records only the tracker
                        // event, with no config.trackEvent call.
                        category = Category.TALDAVIA.value
                        action = Action.EXPLORE.value
                        label = Label.DRALELIO_ACTIVES.value
                    }.build()
                    analyticsController.tracker.trackAction(event)
                }
            )
            // Drawn after the layout inside the Box so it stacks on top; a null or false value
            // draws nothing.
            loadingPresenter.observable.observeAsState().value?.let {
                if (it) {
                    LoadingLayout()
                }
            }
        }
    }
}
