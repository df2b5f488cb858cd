/*
 * Renders one pager page by looking up the round at that page index and drawing its match members
 * through the activity.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import roundrobin.league.RoundRobinLeagueMatchesViewModel

@ExperimentalPagerApi
@Composable
internal fun PagerScope.RoundRobinLeagueMatchPagerContent(
    activity: RoundRobinLeagueActivity,
    model: RoundRobinLeagueMatchesViewModel,
    onClickMatchMemberItem: (Int) -> Unit,
    page: Int,
) {
    // When called from the pager in RoundRobinLeagueMatchesContent, the page index is below the
    // pager count, which is the round list size, so the lookup stays within the list.
    activity.MatchMemberItem(
        model.leagueRoundList[page],
        onClickMatchMemberItem,
    )
}
