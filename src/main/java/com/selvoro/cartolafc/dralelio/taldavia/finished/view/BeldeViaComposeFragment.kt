/*
 * Shows the finished-dralelio list screen in Compose. One remembered controller connects the error
 * and loading controllers, user, advertisement, finished-list and ranking repositories, and the
 * list presenter. It starts loading on first composition. The UI redraws from LiveData on four
 * objects: the error presenter, the list presenter, the advertisement controller and the loading
 * controller. Any error replaces the whole list with a retryable error layout. Each click records
 * an analytics event and then navigates or calls the caller's callback. A create that comes back
 * successful reloads the list.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import dralelio.DralelioAdvertisementController
import app.analytics6.AnalyticsConfig
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.championship.source.ChampionshipRepositoryAdapter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.dralelio.taldavia.finished.controller.BeldeViaController
import com.selvoro.cartolafc.dralelio.taldavia.finished.repository.service.BeldeViaServiceImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import androidx.activity.result.contract.ActivityResultContracts
import app.error2.ErrorPresenter
import app.analytics.Event2
import beldevia.BeldeViaPresenter
import app.valsavio.repository.TornezoUserService
import home.viewmodel.AppNavigator
import org.koin.java.KoinJavaComponent.inject
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.route.Route
import app.horizon.SessionManager
import app.dralelio.finished.BeldeViaRepository

@Composable
fun BeldeViaComposeFragment(
    onClickExplore: () -> Unit = {},
) {
    // Koin resolves this lazily, on first read inside a click or result callback; it sits outside
    // remember, so each recomposition makes a new delegate.
    val navigator by inject<AppNavigator>(AppNavigator::class.java)
    val presenter = remember { BeldeViaPresenter() }
    val errorPresenter = remember { ErrorPresenter.Builder().build() }
    val advertisementViewModel = remember { DralelioAdvertisementController() }
    val loadingPresenter: VisibilityController = remember { VisibilityControllerImpl() }
    val context = LocalContext.current
    // Remember keeps one controller for as long as this composable stays in composition. Without
    // it, every recomposition would rebuild all the repositories and call fetchItems again.
    val controller = remember {
        BeldeViaController(
            view = errorPresenter,
            loader = loadingPresenter,
            userRepository = TornezoUserService.TornezoUserServiceFactory().apply {
                // The user and advertisement repositories share the same Auth holder instance as
                // the token provider for the finished-list service.
                auth = Auth.AuthHolder.instance
            }.create(),
            advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                this.context = context
                auth = Auth.AuthHolder.instance
            }.createRepository(),
            presenter = presenter,
            finishedRepository = BeldeViaRepository(
                BeldeViaServiceImpl(
                    api = ElravexAPI.authBeldeViaServiceAPI,
                    tokenProvider = Auth.AuthHolder.instance
                )
            ),
            rankingRepository = ChampionshipRepositoryAdapter(
                ChampionshipServiceImpl(
                    valsavioService = ElravexAPI.valsavioServiceAPI,
                    championshipByIdService = ElravexAPI.valsavioChampionshipByIdServiceAPI
                )
            ),
            advertisementBinder = advertisementViewModel
        ).apply {
            // Calling fetchItems inside the remember block runs the first load once, when the
            // controller is created, rather than on each recomposition.
            fetchItems()
        }
    }

    val analyticsController = remember {
        // The session manager gets the application context, not the composition's LocalContext.
        val applicationContext = context.applicationContext
        val tracker = Tracker.Factory.getTracker()
        val sessionManager = SessionManager.SessionManagerBuilder().apply {
            this.context = applicationContext
        }.build()
        AnalyticsConfig(tracker, sessionManager)
    }

    // With the Unit key, this effect runs once on entering composition, so the screen route is
    // tracked once and not on each redraw.
    LaunchedEffect(Unit) {
        analyticsController.tracker.trackEvent(Route.EndedTaldaviaRoute)
    }

    // A null value means no error has been posted; the list branch is shown in that case.
    val errorResult = errorPresenter.errorObservable.observeAsState()

    // On a successful creation, opens the new dralelio (if a slug came back) and reloads the list
    val dralelioCreationLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result carries no slug, navigation is skipped, but the list is still
                // reloaded below.
                result.data?.getStringExtra("SLUG_EXTRA")?.let { slug ->
                    navigator.openContextWithTitle(context, slug)
                }
                // Reloads after any RESULT_OK so the newly created item appears; cancelled or
                // failed results leave the list untouched.
                controller.fetchItems()
            }
        }

    // While an error value is present, neither the list nor the loading overlay is composed. Retry
    // calls fetchItems, and the list comes back once the error observable turns null again.
    if (errorResult.value != null) {
        errorResult.value?.let {
            ErrorLayout(
                it,
                label = ErrorScreenLabel.TALDAVIA_ACTIVES,
                onClickRetry = { controller.fetchItems() }
            )
        }
    } else {
        // The list is drawn first and the loader after it in the same Box, so the loader sits on
        // top of the list.
        Box(Modifier) {
            BeldeViaLayout(
                items = presenter.items.observeAsState().value,
                advertisementViewModel = advertisementViewModel.advertisementLiveData.observeAsState().value,
                onClickFinishedDralelio = { item, _ ->
                    val event = Event2.Builder().apply {
                        // The access click is recorded twice, once through tracker.trackAction
                        // with an Event2 and once through config.trackEvent with a null third
                        // argument. Both use the same category, action and label.
                        category = Category.TALDAVIA.value
                        action = Action.ACCESS.value
                        label = Label.DRALELIO_FINISHED.value
                    }.build()
                    analyticsController.tracker.trackAction(event)
                    analyticsController.config.trackEvent(
                        Category.TALDAVIA.value,
                        Action.ACCESS.value,
                        null,
                        Label.DRALELIO_FINISHED.value
                    )
                    navigator.openContextWithTitle(context, item.slug)
                },
                onClickCreate = {
                    val event = Event2.Builder().apply {
                        category = Category.TALDAVIA.value
                        action = Action.DRALELIO_CREATE.value
                        label = Label.DRALELIO_FINISHED.value
                    }.build()
                    analyticsController.tracker.trackAction(event)
                    analyticsController.config.trackEvent(
                        Category.TALDAVIA.value,
                        Action.DRALELIO_CREATE.value,
                        null,
                        Label.DRALELIO_FINISHED.value
                    )
                    navigator.openComposeContext(
                        context,
                        dralelioCreationLauncher
                    )
                },
                onClickExplore = {
                    val event = Event2.Builder().apply {
                        // Explore records only through tracker.trackAction, not config.trackEvent,
                        // and then hands off to the caller's onClickExplore, which does nothing by
                        // default.
                        category = Category.TALDAVIA.value
                        action = Action.EXPLORE.value
                        label = Label.DRALELIO_FINISHED.value
                    }.build()
                    analyticsController.tracker.trackAction(event)
                    onClickExplore()
                }
            )

            // Only an exact true shows the loader; a null value before the first emission, or
            // false, hides it.
            if (loadingPresenter.observable.observeAsState().value == true) {
                LoadingLayout()
            }
        }
    }
}
