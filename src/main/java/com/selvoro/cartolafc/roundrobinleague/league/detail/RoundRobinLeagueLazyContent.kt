/*
 * Builds the lazy list content of the round robin league detail screen as a function of
 * LazyListScope, so an instance can be handed straight to a lazy list as its content block.
 * Invoking it adds items in a fixed order: the header, the members block, the table with an
 * optional second advertisement, and the matches pager. The header item is always added. Every
 * other item is added only when its State currently holds a value, and the table also needs at
 * least one row. Drawing is delegated to composables on the activity or in this package.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import analytics6.LeagueAnalyticsKey
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import roundrobin.league.RoundRobinLeagueMatchesViewModel
import league.viewmodel.RoundRobinLeagueMembersViewModel
import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/**
 * Holds State objects rather than plain values. invoke reads the ones its item decisions need,
 * while the header and matches items receive the State itself and read it while composing.
 */
internal class RoundRobinLeagueLazyContent(
    private val membersState: State<RoundRobinLeagueMembersViewModel?>,
    private val tableState: State<List<RoundRobinTableItemViewModel>?>,
    private val matchesState: State<RoundRobinLeagueMatchesViewModel?>,
    private val activity: RoundRobinLeagueActivity,
    private val analyticsState: State<LeagueAnalyticsKey?>,
    private val inviteState: State<RoundRobinLeagueInviteViewModel?>,
    private val headerState: State<RoundRobinLeagueHeaderViewModel?>,
    private val actionButtonState: State<ActionButtonState?>,
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val advertisementState: State<AdvertisementViewModel?>,
    private val podiumState: State<RoundRobinLeaguePodiumViewModel?>,
    private val onClickPodiumMember: (Int) -> Unit,
    private val onClickMemberItem: (Int) -> Unit,
    private val secondAdvertisementState: State<AdvertisementViewModel?>,
    private val tableWarningState: State<String?>,
    private val tableHeaderState: State<RoundRobinLeagueTableHeaderViewModel?>,
    private val onClickTableRow: (Int) -> Unit,
    private val matchesCurrentLeagueRoundIndex: State<Int?>,
    private val onClickMatchMemberItem: (Int) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The opt-in is required because RoundRobinLeagueMatchesContent carries the experimental pager
     * annotation.
     */
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                // Gets every header State unread, so changes to invite, action button,
                // advertisement or podium data reach the header without changing which list items
                // exist.
                activity.ContentHeader(
                    state = analyticsState,
                    inviteViewModelState = inviteState,
                    headerViewModelState = headerState,
                    actionButtonState = actionButtonState,
                    leaveDranoRaState = leaveDranoRaState,
                    advertisementState = advertisementState,
                    podiumState = podiumState,
                    onClickPodiumMember = onClickPodiumMember
                )
            }
            // Skipped entirely while the members State is null, so no empty item takes up a slot
            // in the list.
            membersState.value?.let { members ->
                item {
                    activity.RoundRobinLeagueMembersItem(
                        members,
                        onClickMemberItem
                    )
                }
            }
            // The table and the second advertisement are only shown when the table has rows
            tableState.value
                ?.takeIf { it.isNotEmpty() }
                ?.let { items ->
                    item {
                        // A null warning is passed on as an empty string through orEmpty, while
                        // the table header State is forwarded unread.
                        activity.RoundRobinLeagueTableItems(
                            tableWarningViewModelState = tableWarningState.value.orEmpty(),
                            tableHeaderState = tableHeaderState,
                            matchState = items,
                            onClickTableRow = onClickTableRow
                        )
                    }
                    // Nested inside the table branch, so the second advertisement can appear only
                    // right below a non-empty table, and only when its own State holds a value.
                    secondAdvertisementState.value?.let { advertisement ->
                        item {
                            RoundRobinLeagueSecondAdvertisement(advertisement)
                        }
                    }
                }
            // Last item in the list. It gets the round index State unread so the pager can take
            // its first page from it.
            matchesState.value?.let { matches ->
                item {
                    RoundRobinLeagueMatchesContent(
                        matchesCurrentLeagueRoundIndex,
                        matches,
                        activity,
                        analyticsState,
                        onClickMatchMemberItem
                    )
                }
            }
        }
    }
}
