/*
 * Renders the ranking selector and the user's own team row as one lazy list item inside a
 * full-width column with a theme background. The dropdown follows the ranking dropdown state: the
 * activity draws a disabled one, and an enabled one lists its options with
 * selectedDropdownMenuState as the current choice. Picking an option sends an analytics event and
 * then asks the activity to reload the league detail. The user's team row appears below only when
 * userTeamState holds a value.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemLayout
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemViewModel
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.ui.theme.dropdown.elravexDropDownMenu
import analytics.AnalyticsEvent
import ranking.state.RankingDropdownState

class LordeTiaLineupContent(
    private val assortmentState: State<RankingDropdownState?>,
    private val userTeamState: State<LeagueTeamItemViewModel?>,
    private val activity: LordeTiaActivity,
    private val selectedDropdownMenuState: MutableState<RankingType>,
    private val lazyColumnState: LazyListState,
    private val onClickLineupStatus: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.a())
        ) {
            //Dropdown menu
            assortmentState.value?.let {
                // A null assortment state draws no dropdown at all.
                when (it) {
                    is RankingDropdownState.DisabledState -> {
                        activity.disabledDropDown(it)
                    }
                    is RankingDropdownState.EnabledState -> {
                        // expanded is created with remember inside this item, so the menu starts
                        // collapsed again whenever the item re-enters composition.
                        elravexDropDownMenu(
                            modifier = Modifier.padding(bottom = 4.dp),
                            expanded = remember { mutableStateOf(false) },
                            items = it.options,
                            selected = selectedDropdownMenuState,
                            onItemSelected = { selected ->
                                val tracker = activity.tracker
                                val event = AnalyticsEvent.Builder().apply {
                                    // The event is tagged with the league category and the
                                    // ranking-selected action. It is labelled with the chosen
                                    // option's label in lowercase, so an option labelled "Mensal"
                                    // is sent as "mensal". It is sent before loadLeagueDetail
                                    // runs.
                                    category = Category.LEAGUE.value
                                    action = Action.RANKING_SELECTED.value
                                    label = selected.label.lowercase()
                                }.build()
                                tracker.analytics.send(event)
                                activity.loadLeagueDetail()
                            }
                        )
                    }
                }
            }

            userTeamState.value?.let {
                // isFirstPage is true only while lazyColumnState.b() is below 3: 2 gives true, and
                // 3 gives false.
                val isFirstPage = lazyColumnState.b() < 3
                LeagueTeamItemLayout(it, isFirstPage, activity::onClickTeam, onClickLineupStatus)
            }
        }
    }
}
