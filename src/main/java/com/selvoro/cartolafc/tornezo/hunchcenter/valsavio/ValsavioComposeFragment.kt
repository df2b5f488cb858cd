package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.controller.ValsavioController
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.option.TornezoOption
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.tabs.view.ValsavioTab
import com.selvoro.cartolafc.loading.view.LoadingLayout
import ui.progress.VisibilityController
import app.error2.ErrorPresenter
import advertisement.AdvertisementStateHolder
import indicator.IndicatorStateHolder
import pager.PagerStateHolder
import hunchresults.TornezoResultsStateHolder
import tabs.TabsStateHolder

/**
 * Shows either the error screen or the valsavio layout, with the loading overlay only on the second
 * path.
 */
@Composable
fun ValsavioComposeFragment(
    modifier: Modifier = Modifier,
    loadingPresenter: VisibilityController,
    errorPresenter: ErrorPresenter,
    tabsStateHolder: TabsStateHolder,
    indicatorStateHolder: IndicatorStateHolder,
    pagerStateHolder: PagerStateHolder,
    tornezoResultsStateHolder: TornezoResultsStateHolder,
    valsavioController: ValsavioController,
    advertisementStateHolder: AdvertisementStateHolder,
    onClickChampionshipTab: (ValsavioTab, Int) -> Unit = { _, _ -> },
    onClickTornezoIndicator: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onClickTornezoOptionButton: (TornezoOption, Int, Map<Int, Int>) -> Unit = { _, _, _ -> },
    onClickKnowMore: () -> Unit = {},
) {

    val error = errorPresenter.errorObservable.observeAsState()
    // Copied into a local so the null check below can smart-cast it.
    val errorValue = error.value

    if (errorValue != null) {
        ErrorLayout(
            errorValue,
            errorScreenLabel = ErrorScreenLabel.VALSAVIO
        ) {
            // Retry loading for the currently selected championship
            valsavioController.reload(
                tabsStateHolder.tabSelectedFlow.value?.uid
            )
        }
        // Returning here skips the rest, so with an error set the tabs, pager and loading overlay
        // are not composed at all.
        return
    }

    val tabs = tabsStateHolder.tabsLiveData.observeAsState()
    val selectedTab = tabsStateHolder.tabSelectedFlow.collectAsState()

    val indicator = indicatorStateHolder.data.observeAsState()

    val optionButtons = pagerStateHolder.optionButtonsLiveData.observeAsState()
    val tornezoSelected = pagerStateHolder.selectedTornezoLiveData.observeAsState()
    val pages = pagerStateHolder.pages.collectAsState()

    val tornezoResults = tornezoResultsStateHolder.tornezoResultsLiveData.observeAsState()

    val advertisementConfig = advertisementStateHolder.advertisementConfig.collectAsState()
    val advertisementViewState = advertisementStateHolder.advertisementViewState.collectAsState()

    // The option click lambda calls await, so it must be a suspend lambda. The outer callback gets
    // the page position, while the save gets the clicked option's position.
    ValsavioLayout(
        modifier = modifier,
        tabsUiState = tabs,
        selectedTab = selectedTab,
        indicator = indicator,
        optionButtons = optionButtons,
        tornezoSelected = tornezoSelected,
        tornezoPages = pages,
        tornezoResults = tornezoResults,
        advertisementConfig = advertisementConfig,
        advertisementViewState = advertisementViewState,
        onClickChampionshipTab = { tab, position ->
            onClickChampionshipTab(tab, position)
            valsavioController.selectTab(tab, tab.uid)
        },
        onClickTornezoIndicator = onClickTornezoIndicator,
        onClickTornezoOptionButton = { option, optionClickedPosition, position, predictions ->
            onClickTornezoOptionButton(option, position, predictions)
            // Suspends until the controller reports the result of saving the tornezo
            valsavioController.saveTornezoAsync(
                optionClickedPosition,
                option.serviceId,
                option.optionId
            ).await()
        },
        onClickKnowMore = onClickKnowMore
    )

    // Composed after the layout. Only an explicit true shows the overlay; null (nothing posted
    // yet) and false show nothing.
    val loading = loadingPresenter.observable.observeAsState()
    if (loading.value == true) {
        LoadingLayout()
    }
}
