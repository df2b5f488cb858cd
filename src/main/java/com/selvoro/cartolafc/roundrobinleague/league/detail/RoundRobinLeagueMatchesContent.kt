/*
 * Draws the matches section of the league detail screen. It has a title row with an info button
 * that opens the rounds screen, a navigation row with previous and next arrows around the current
 * round's title, and a horizontal pager with one page per round. The arrows and the swipeable
 * pager share one PagerState, so the centre title and the arrow states follow the page however it
 * changes. Each arrow tap also reports a round change to analytics when an analytics key is
 * present.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import analytics6.LeagueAnalyticsKey
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import roundrobin.league.RoundRobinLeagueMatchesViewModel

@ExperimentalPagerApi
@Composable
internal fun LazyItemScope.RoundRobinLeagueMatchesContent(
    matchesCurrentLeagueRoundIndex: State<Int?>,
    model: RoundRobinLeagueMatchesViewModel,
    activity: RoundRobinLeagueActivity,
    analyticsState: State<LeagueAnalyticsKey?>,
    onClickMatchMemberItem: (Int) -> Unit
) {
    // Title row, with the section heading on the left and the info button pushed to the right by
    // SpaceBetween.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.headerTitle,
            color = MaterialTheme.colors.secondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.headline6,
        )
        IconButton(onClick = {
            activity.navigator.openRoundRobinTurnsLeagueRounds()
        }) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
            )
        }
    }
    // A null round index falls back to the first round.
    val currentPosition = matchesCurrentLeagueRoundIndex.value ?: 0
    // The pager state is remembered, so initialPage only takes effect on first composition, and
    // later changes to the round index do not move the pager.
    val pagerState = rememberPagerState(
        initialPage = currentPosition
    )
    Row(
        modifier = Modifier
            .height(50.dp)
    ) {
        // A scope tied to this composable is needed because animateScrollToPage suspends and click
        // handlers are not coroutines.
        val coroutinesScope = rememberCoroutineScope()
        // The back arrow is disabled and dimmed while the pager is on the first page.
        val hasPreviousPage = pagerState.currentPage > 0
        IconButton(
            onClick = {
                coroutinesScope.launch {
                    // Reads currentPage when the coroutine runs and moves one step back from
                    // there. The analytics call below runs right away, not after the scroll ends.
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
                analyticsState.value?.let { activity.trackChangeRound(it) }
            },
            modifier = Modifier
                .padding(1.dp)
                .background(MaterialTheme.colors.background),
            enabled = hasPreviousPage,
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = "chevron back",
                tint = if (hasPreviousPage) {
                    MaterialTheme.colors.secondary
                } else {
                    MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.disabled)
                },
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 1.dp)
                .background(MaterialTheme.colors.background)
                .weight(1f)
        ) {
            // Follows the pager's current page, so a swipe or an arrow tap changes the shown round
            // title. The list must hold an entry at that index.
            Text(
                text = model.leagueRoundList[pagerState.currentPage].title,
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.secondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.headline6,
            )
        }
        // True while a page exists after the current one. With 5 rounds, page 3 gives 5 > 4, so
        // the arrow is enabled, and page 4 gives 5 > 5, so it is disabled.
        val hasNextPage = pagerState.pageCount > pagerState.currentPage + 1
        IconButton(
            onClick = {
                coroutinesScope.launch {
                    // Same pattern as the back arrow, one page forward, with the analytics call
                    // likewise not waiting for the scroll.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
                analyticsState.value?.let { activity.trackChangeRound(it) }
            },
            modifier = Modifier
                .padding(1.dp)
                .background(MaterialTheme.colors.background),
            enabled = hasNextPage,
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "chevron forward",
                tint = if (hasNextPage) {
                    MaterialTheme.colors.secondary
                } else {
                    MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.disabled)
                },
            )
        }
    }
    // One page per round, sharing pagerState with the arrow row above so both stay on the same
    // round.
    HorizontalPager(
        count = model.leagueRoundList.size,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        state = pagerState,
    ) { page ->
        RoundRobinLeagueMatchPagerContent(activity, model, onClickMatchMemberItem, page)
    }
}
