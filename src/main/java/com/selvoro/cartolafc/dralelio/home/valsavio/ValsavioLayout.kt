/*
 * Renders the prediction tab from state the caller owns; the composable keeps only the pager
 * position and a coroutine scope of its own, and every tap goes back through the callbacks. The
 * pager position links the parts. The indicator row highlights the current page and scrolls the
 * pager when tapped, a tab change sends it back to the first page, and a saved pick moves it
 * forward. The scores map goes both ways: it is handed to each pager item as selectedChipState,
 * and its current value is sent with every selected option.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view.ValsavioIndicatorLayout
import com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view.ValsavioIndicatorStatusViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.TornezoPagerEmptyStateLayout
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemLayout
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOptionButtonViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill.TornezoPillState
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.TornezoResultLayout
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.TornezoResultViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view.ChampionshipTabViewModel
import com.selvoro.cartolafc.dralelio.home.valsavio.tabs.view.ValsavioTabsLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.sectiontitle.view.SectionTitle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The valsavio tab as ValsavioComposeFragment fills it: the top ad, the championship tabs, the
 * indicator row and the pager of open matches (or the empty state), the bottom ad and the results
 * of each championship. A saved pick moves the pager to the next match.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ValsavioLayout(
    modifier: Modifier = Modifier,
    tabs: State<List<ChampionshipTabViewModel>?>,
    selectedTab: MutableState<ChampionshipTabViewModel?>,
    indicators: State<List<ValsavioIndicatorStatusViewModel>?>,
    pagerItems: State<List<ValsavioPagerItemViewModel>?>,
    pills: State<List<TornezoPillState>?>,
    scores: MutableState<Map<Int, Int>?>,
    results: State<List<TornezoResultViewModel>?>,
    topAdvertisement: State<AdvertisementViewModel?>,
    bottomAdvertisement: State<AdvertisementViewModel?>,
    onTabSelected: suspend (tab: ChampionshipTabViewModel, pagerPosition: Int) -> Unit,
    onTornezoOptionClick: (position: Int, houseClubId: Int, guestClubId: Int) -> Unit,
    onOptionSelected: suspend (
        option: TornezoOptionButtonViewModel,
        oldSelectedOptionId: Int?,
        pagerPosition: Int,
        selectedOptions: Map<Int, Int>?
    ) -> Boolean,
    deeplinkTornezoId: Int? = null,
    onStatisticsToggle: (isOpen: Boolean, position: Int) -> Unit,
) {
    // The whole tab scrolls as one column, so the ads, tabs, pager and results all share a single
    // scroll position.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = MaterialTheme.colors.background),
    ) {
        // The ad is drawn only while its state holds a view model; a null value leaves no space
        // for it.
        topAdvertisement.value?.let {
            AdvertisementLayout(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp), adViewModel = it)
        }

        // The title shows whether or not there are matches, so it sits above the empty state as
        // well as above the pager.
        SectionTitle(
            title = "DÊ SEU PALPITE!",
            subtitle = "Quem se consagrará vencedor das partidas?\nPalpite e dispute com seus amigos!"
        )

        // Both values are read once per composition, so the emptiness check and the pager below
        // work on the same list.
        val items = pagerItems.value
        val selected = selectedTab.value
        // A null or empty tab list shows the empty state even when items exist, and in that case
        // the tabs, indicators and pager are all left out.
        if (tabs.value.isNullOrEmpty() || items.isNullOrEmpty()) {
            TornezoPagerEmptyStateLayout()
        } else {
            // The page is remembered only while this branch stays composed; going to the empty
            // state and back starts again at page 0.
            val pagerState = rememberPagerState()
            val scope = rememberCoroutineScope()

            // A deep link names the match to open first
            LaunchedEffect(deeplinkTornezoId, items.size) {
                // indexOfFirst gives -1 when no item's tornezoId equals deeplinkTornezoId. The
                // effect runs again whenever the id or the item count changes.
                val page = items.indexOfFirst { it.tornezoId == deeplinkTornezoId }
                // The check page > 0 skips -1 and also page 0, where the pager already is: an id
                // found at index 3 opens page 3.
                if (page > 0) pagerState.scrollToPage(page)
            }

            // With no selected tab, the tabs row is not drawn, but the indicators and pager still
            // are.
            if (selected != null) {
                // The selected state is a fresh copy keyed on selected, so a tap changes only this
                // copy until the caller updates selectedTab.
                ValsavioTabsLayout(
                    tabsState = tabs,
                    selectedTabState = remember(selected) { mutableStateOf(selected) },
                    onSelect = { tab ->
                        scope.launch {
                            // The position is read before the reset, so onTabSelected receives the
                            // page the user was on (say 2) while the pager is already back on 0
                            // for the new tab.
                            val position = pagerState.currentPage
                            pagerState.scrollToPage(0)
                            onTabSelected(tab, position)
                        }
                    }
                )
            }

            // The row's size comes from the status list, not from the items, so a dot may have no
            // matching match.
            indicators.value?.let { statuses ->
                ValsavioIndicatorLayout(
                    statusState = remember(statuses) { mutableStateOf(statuses) },
                    selectedIndex = pagerState.currentPage,
                    size = statuses.size,
                    onClick = { position ->
                        scope.launch { pagerState.animateScrollToPage(position) }
                        items.getOrNull(position)?.let {
                            // getOrNull skips the callback for a dot whose position has no item;
                            // the pager scroll is still launched.
                            onTornezoOptionClick(position, it.idHomeClub, it.idGuestClub)
                        }
                    }
                )
            }

            // If pills are missing, or the list is shorter than the pages, that page falls back to
            // a closed pill for its own match.
            val pillStates = pills.value.orEmpty()
            HorizontalPager(
                count = items.size,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                state = pagerState,
                verticalAlignment = Alignment.Top
            ) { page ->
                ValsavioPagerItemLayout(
                    item = items[page],
                    pillViewModel = pillStates.getOrNull(page) ?: TornezoPillState.ClosedState(items[page].tornezoId),
                    onClick = { option, oldSelectedOptionId, position ->
                        scope.launch {
                            // A saved pick shows for half a second before the next match slides in
                            if (onOptionSelected(option, oldSelectedOptionId, position, scores.value)) {
                                // onOptionSelected returning false, meaning the pick was not
                                // saved, leaves the pager where it is.
                                delay(500)
                                // currentPage is read after the delay, so if the user swiped in
                                // the meantime, the pager advances from where they are now. With 5
                                // pages, a pick on page 4 stays on page 4.
                                if (pagerState.currentPage < pagerState.pageCount - 1) {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        }
                    },
                    selectedChipState = scores
                )
            }
        }

        // Same rule as the top ad: a null view model draws nothing.
        bottomAdvertisement.value?.let {
            AdvertisementLayout(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp), adViewModel = it)
        }

        // The whole section, title included, is skipped when results are null or empty.
        results.value?.takeIf { it.isNotEmpty() }?.let { list ->
            SectionTitle(
                title = "SIGA OS RESULTADOS",
                subtitle = "Fique por dentro dos resultados das partidas e saiba se o seu palpite foi certeiro."
            )
            // Each championship's matches are a lazy list of their own, so inside this scrolling
            // column each gets at most a screen's height
            val maxHeight = LocalConfiguration.current.screenHeightDp.dp
            // Each layout gets its index and the list size, for example index 0 of 3, along with
            // the shared statistics toggle.
            list.forEachIndexed { index, result ->
                Box(modifier = Modifier.heightIn(max = maxHeight)) {
                    TornezoResultLayout(
                        result = result,
                        size = list.size,
                        index = index,
                        onClickResultStatistics = onStatisticsToggle
                    )
                }
            }
        }
    }
}
