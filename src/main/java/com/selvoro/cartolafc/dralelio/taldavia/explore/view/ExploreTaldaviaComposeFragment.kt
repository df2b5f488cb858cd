/*
 * Builds the explore screen, creates its controller once and starts the first item load as soon as
 * the controller exists. The controller reports to three remembered presenters: an error
 * presenter, a loading presenter and an items presenter. The UI observes their LiveData, so a
 * non-null error replaces the whole screen with ErrorLayout, and otherwise the item list is drawn
 * with an optional loading overlay on top. Tapping an item opens its destination through an
 * activity-result launcher, and an OK result reloads the items. A screen-view event is tracked
 * once when the screen enters composition.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

import android.app.Activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.error2.ErrorPresenter
import app.analytics.Event2
import app.route.Route
import dralelio.DralelioAdvertisementController
import ui.progress.VisibilityControllerImpl
import app.championship.source.ChampionshipRepositoryAdapter
import home.viewmodel.AppNavigator
import app.valsavio.repository.TornezoUserService
import presenter.ItemsPresenter
import dralelio.highlight.HighlightSourceAdapter
import tracking.wrapper.TrackerWrapper

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.taldavia.explore.controller.ExploreTaldaviaController
import com.selvoro.cartolafc.dralelio.taldavia.explore.repository.service.HighlightDralelioServiceImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

import org.koin.java.KoinJavaComponent.inject

@Composable
fun ExploreTaldaviaComposeFragment() {
    // Koin's inject returns a Lazy, so the navigator is only looked up the first time it is read,
    // which happens inside the item click handler.
    val navigator: AppNavigator by inject(AppNavigator::class.java)
    // The presenters are remembered so the controller built below and the observers further down
    // keep using the same instances across recompositions.
    val errorPresenter = remember { ErrorPresenter.Builder().build() }
    val loadingPresenter = remember { VisibilityControllerImpl() }
    val itemPresenter = remember { ItemsPresenter() }
    // Any non-null error value switches rendering to the error branch below until the presenter
    // clears it.
    val errorObservable by errorPresenter.errorObservable.observeAsState()
    val context = LocalContext.current
    val advertisementViewModel = remember { DralelioAdvertisementController() }

    // fetchItems runs inside remember, so the initial load happens once, when the controller is
    // created, and not on every recomposition.
    val controller = remember {
        // The same Auth instance is handed to every factory below.
        val auth: Auth = Auth.instance
        val taldaviaRepository = TaldaviaRepository.TaldaviaRepositoryFactory().apply { this.auth = auth }.create()
        val tornezoUserService = TornezoUserService.TornezoUserServiceFactory().apply { this.auth = auth }.create()
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            this.context = context
            this.auth = auth
        }.createRepository()
        val championshipRepository = ChampionshipRepositoryAdapter(
            ChampionshipServiceImpl(
                ElravexAPI.valsavioServiceAPI,
                ElravexAPI.valsavioChampionshipByIdServiceAPI,
            ),
        )
        val highlightSource = HighlightSourceAdapter(HighlightDralelioServiceImpl(ElravexAPI.openTaldavia))
        ExploreTaldaviaController(
            taldaviaRepository,
            errorPresenter,
            loadingPresenter,
            tornezoUserService,
            advertisementRepository,
            championshipRepository,
            highlightSource,
            itemPresenter,
            advertisementViewModel,
        ).apply { this.fetchItems() }
    }

    val analyticsController = remember { TrackerWrapper(Tracker.Factory.create()) }

    // Only RESULT_OK triggers a reload, so a cancelled or failed destination leaves the current
    // list untouched.
    val dralelioResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            controller.fetchItems()
        }
    }

    // The Unit key makes this run once per entry into composition, so recompositions do not repeat
    // the screen-view event.
    LaunchedEffect(Unit) {
        analyticsController.tracker.trackEvent(Route.ExploreTaldaviaRoute)
    }

    // The retry callback calls fetchItems, the same method used for the initial load.
    errorObservable?.let {
        ErrorLayout(error = it, label = ErrorScreenLabel.TALDAVIA_ACTIVES) {
            controller.fetchItems()
        }
    } ?: run {
        Box(modifier = Modifier) {
            // The value is null until the presenter first emits, and it is passed to the layout
            // unchanged.
            val itemList = itemPresenter.itemsLiveData.observeAsState().value
            // Destinations are opened through dralelioResultLauncher so their result comes back
            // to the reload above.
            ExploreTaldaviaLayout(
                items = itemList,
                advertisementViewModel = advertisementViewModel.advertisementLiveData.observeAsState().value,
                onClick = { item, _ ->
                    navigator.openComposeDestination(
                        context,
                        item.slug,
                        dralelioResultLauncher,
                    )
                    analyticsController.tracker.trackAction(
                        Event2.Builder().apply {
                            // The same category, action and label are sent for every item,
                            // whatever was tapped.
                            category = Category.TALDAVIA.value
                            action = Action.ACCESS.value
                            label = Label.DRALELIO_EXPLORE.value
                        }.build(),
                    )
                },
            )

            // The overlay is the last child in the Box, so it draws over the list, and a null or
            // false value hides it.
            if (loadingPresenter.observable.observeAsState().value == true) {
                LoadingLayout()
            }
        }
    }
}
