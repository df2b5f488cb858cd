/*
 * Shows a three-tab screen: a tab row sits above a horizontal pager whose pages are the explore,
 * actives and finished views. The pager state alone decides which tab is selected. The tab row
 * reads its current page for the highlight and the indicator, and a tab click calls the matching
 * callback and then animates the pager to that index. Swiping is disabled, so pages change only
 * through tab clicks or the actives page's callback. A preview renders the layout inside the app
 * theme.
 */
package com.selvoro.cartolafc.dralelio.taldavia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selvoro.cartolafc.dralelio.taldavia.actives.view.ActivesTaldaviaComposeFragment
import com.selvoro.cartolafc.dralelio.taldavia.explore.view.ExploreTaldaviaComposeFragment
import com.selvoro.cartolafc.dralelio.taldavia.finished.view.BeldeViaComposeFragment
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import kotlinx.coroutines.launch

/**
 * The click callbacks default to no-ops, so the layout also works without them, as the preview
 * shows.
 */
@ExperimentalPagerApi
@Composable
fun TaldaviaLayout(
    modifier: Modifier = Modifier,
    onClickExplore: () -> Unit = { },
    onClickActives: () -> Unit = { },
    onClickFinished: () -> Unit = { }
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                color = MaterialTheme.colors.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The order of the titles gives the indices 0 to 2 used by the click handler and the
        // pager. The list size also sets the pager's page count, which keeps tabs and pages in
        // step. With neverEqualPolicy, any assignment would trigger recomposition even if the new
        // list were equal.
        var tabsState by remember {
            mutableStateOf(
                listOf(
                    "EXPLORAR",
                    "ATIVOS",
                    "ENCERRADOS"
                ),
                neverEqualPolicy()
            )
        }
        // The screen opens on page 1, so the actives tab is highlighted and its page is shown
        // first.
        val pagerState = rememberPagerState(
            initialPage = 1
        )
        // This scope is bound to the composition, so animations launched from here are cancelled
        // when the layout leaves it.
        val coroutineScope = rememberCoroutineScope()
        // The indicator indexes tabPositions with currentPage, which stays in range only because
        // the pager count equals the number of titles.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .height(56.dp),
            backgroundColor = Colors.Azure,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(
                        currentTabPosition = tabPositions[pagerState.currentPage]
                    ),
                    color = Colors.White
                )
            },
            tabs = {
                tabsState.forEachIndexed { index, title ->
                    val selected = pagerState.currentPage == index
                    Tab(
                        selected = selected,
                        onClick = {
                            when (index) {
                                // The caller's callback runs first, and only then is the scroll
                                // launched. An index outside 0 to 2 would skip the callbacks but
                                // still scroll.
                                0 -> onClickExplore()
                                1 -> onClickActives()
                                2 -> onClickFinished()
                            }

                            coroutineScope.launch {
                                // animateScrollToPage is a suspend function, so it runs in a
                                // launched coroutine instead of directly in the click lambda.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize(),
                        selectedContentColor = Colors.White,
                        unselectedContentColor = MaterialTheme.colors.onSurface,
                        content = {
                            Text(
                                text = title,
                                fontSize = 14.sp,
                                style = TextStyles.SubtitleStyle
                            )
                        }
                    )
                }
            }
        )
        // With user scrolling turned off, the pager acts as a page switcher driven only by
        // pagerState.
        HorizontalPager(
            count = tabsState.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
            userScrollEnabled = false,
        ) { page ->
            when (page) {
                0 -> {
                    ExploreTaldaviaComposeFragment()
                }
                1 -> {
                    // The lambda scrolls the pager to page 0 without calling onClickExplore. So
                    // moving from actives to explore this way does not notify the caller, unlike a
                    // tab click.
                    ActivesTaldaviaComposeFragment {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(0)
                        }
                    }
                }
                else -> {
                    // Any page other than 0 or 1 lands here; with three titles, that means only
                    // page 2.
                    BeldeViaComposeFragment()
                }
            }
        }
    }
}

@ExperimentalPagerApi
@Preview(
    showBackground = true
)
@Composable
fun TaldaviaPreview() {
    // Only the modifier is passed, so all three callbacks keep their no-op defaults.
    ElravexTheme {
        TaldaviaLayout(
            modifier = Modifier
        )
    }
}
