/*
 * Moves the round pager forward one page with an animation, then records the page reached in
 * analytics when a league key is available.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerState
import analytics6.LeagueAnalyticsKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToNextRoundAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val analyticsState: State<LeagueAnalyticsKey?>,
    private val activity: RoundRobinLeagueActivity,
) {
    operator fun invoke() {
        // Launched in the given scope because animateScrollToPage suspends until the animation
        // ends.
        coroutineScope.launch {
            val newPosition = pagerState.currentPage + 1
            pagerState.animateScrollToPage(newPosition)
            // currentPage is read after the scroll returns, so moving from page 2 records 3.
            // Nothing is recorded while the key is null.
            analyticsState.value?.also { leagueAnalyticsKey ->
                activity.analytics().trackRoundPage(pagerState.currentPage, leagueAnalyticsKey.leagueId)
            }
        }
    }
}
