package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.dralelio.home.valsavio.ValsavioLayout
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioController
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.selectChampionship
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOptionButtonViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view.ChampionshipTabViewModel
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.loading.view.LoadingLayout
import ui.progress.VisibilityController
import app.error2.ErrorPresenter
import advertisement4.ValsavioAdvertisementPresenter
import app.dralelio.indicators.ValsavioIndicatorPresenter
import dralelio.valsavio.viewmodel.ValsavioViewModelImpl
import valsavio.ValsavioResultPresenter
import app.valsavio.TornezoTabsViewModel

/**
 * Shows either the error screen or the valsavio layout, with the loading overlay only on the second
 * path. The layout is the dralelio home's; its empty state has no "know more" link, so
 * onClickKnowMore is not reached from it.
 */
@Composable
fun ValsavioComposeFragment(
    modifier: Modifier = Modifier,
    loadingPresenter: VisibilityController,
    errorPresenter: ErrorPresenter,
    tabsStateHolder: TornezoTabsViewModel,
    indicatorStateHolder: ValsavioIndicatorPresenter,
    pagerStateHolder: ValsavioViewModelImpl,
    tornezoResultsStateHolder: ValsavioResultPresenter,
    valsavioController: ValsavioController,
    advertisementStateHolder: ValsavioAdvertisementPresenter,
    onClickChampionshipTab: (ChampionshipTabViewModel, Int) -> Unit = { _, _ -> },
    onClickTornezoIndicator: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onClickTornezoOptionButton: (TornezoOptionButtonViewModel, Int, Map<Int, Int>?) -> Unit = { _, _, _ -> },
    onClickKnowMore: () -> Unit = {},
) {

    val error = errorPresenter.errorObservable.observeAsState()
    // Copied into a local so the null check below can smart-cast it.
    val errorValue = error.value

    if (errorValue != null) {
        ErrorLayout(
            errorValue,
            label = ErrorScreenLabel.VALSAVIO
        ) {
            // Retry loading for the currently selected championship
            valsavioController.loadValsavio(
                tabsStateHolder.selectedTab.value?.id
            )
        }
        // Returning here skips the rest, so with an error set the tabs, pager and loading overlay
        // are not composed at all.
        return
    }

    val tabs = tabsStateHolder.tabs.observeAsState()
    val selectedTab = tabsStateHolder.selectedTab.observeAsComposeState()

    val indicator = indicatorStateHolder.indicators.observeAsState()

    val pagerItems = pagerStateHolder.pagerItems.observeAsState()
    val pills = pagerStateHolder.pills.observeAsState()
    val scores = pagerStateHolder.scores.observeAsComposeState()

    val tornezoResults = tornezoResultsStateHolder.results.observeAsState()

    val topAdvertisement = advertisementStateHolder.topAdvertisement.observeAsComposeState()
    val bottomAdvertisement = advertisementStateHolder.bottomAdvertisement.observeAsComposeState()

    // The option click lambda calls await, so it must be a suspend lambda. The outer callback gets
    // the page position, while the save gets the option it replaces.
    ValsavioLayout(
        modifier = modifier,
        tabs = tabs,
        selectedTab = selectedTab,
        indicators = indicator,
        pagerItems = pagerItems,
        pills = pills,
        scores = scores,
        results = tornezoResults,
        topAdvertisement = topAdvertisement,
        bottomAdvertisement = bottomAdvertisement,
        onTabSelected = { tab, position ->
            onClickChampionshipTab(tab, position)
            tabsStateHolder.selectedTab.value = tab
            valsavioController.selectChampionship(tab.id)
        },
        onTornezoOptionClick = onClickTornezoIndicator,
        onOptionSelected = { option, oldSelectedOptionId, position, predictions ->
            onClickTornezoOptionButton(option, position, predictions)
            // Suspends until the controller reports the result of saving the tornezo
            valsavioController.saveTornezoOption(
                oldSelectedOptionId,
                option.tornezoId,
                option.optionId
            ).await()
        },
        onStatisticsToggle = { _, _ -> }
    )

    // Composed after the layout. Only an explicit true shows the overlay; null (nothing posted
    // yet) and false show nothing.
    val loading = loadingPresenter.observable.observeAsState()
    if (loading.value == true) {
        LoadingLayout()
    }
}
