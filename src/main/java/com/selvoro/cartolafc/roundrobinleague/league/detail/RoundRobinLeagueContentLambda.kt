/*
 * Stores every argument of one league content render so that Compose can run that render again.
 * When invoked with a composer, it calls RoundRobinLeagueActivity.renderLeagueContent with the
 * same activity, modifier, state holders and click callbacks it was built with. Before the call it
 * adjusts the stored change masks, and it passes the default mask through as given.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import league.viewmodel.RoundRobinLeagueMembersViewModel
import analytics6.LeagueAnalyticsKey
import roundrobin.league.RoundRobinLeagueMatchesViewModel
import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/**
 * changed, changed1 and default are the bitmasks from the call being restarted. They are kept so
 * that the repeated call reports the same parameter-change and default-value information. The
 * mutable leave state and the click callbacks are held by reference, so the rerun uses the same
 * instances.
 */
internal class RoundRobinLeagueContentLambda(
    private val activity: RoundRobinLeagueActivity,
    private val modifier: Modifier,
    private val inviteState: State<RoundRobinLeagueInviteViewModel?>,
    private val headerState: State<RoundRobinLeagueHeaderViewModel?>,
    private val actionButtonState: State<ActionButtonState?>,
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val podiumState: State<RoundRobinLeaguePodiumViewModel?>,
    private val onClickPodiumMember: (Int) -> Unit,
    private val advertisementState: State<AdvertisementViewModel?>,
    private val membersState: State<RoundRobinLeagueMembersViewModel?>,
    private val onClickMemberItem: (Int) -> Unit,
    private val tableWarningState: State<String?>,
    private val tableHeaderState: State<RoundRobinLeagueTableHeaderViewModel?>,
    private val tableState: State<MutableList<RoundRobinTableItemViewModel>?>,
    private val onClickTableRow: (Int) -> Unit,
    private val secondAdvertisementState: State<AdvertisementViewModel?>,
    private val matchesState: State<RoundRobinLeagueMatchesViewModel?>,
    private val onClickMatchMemberItem: (Int) -> Unit,
    private val matchesCurrentLeagueRoundIndex: State<Int?>,
    private val analyticsState: State<LeagueAnalyticsKey?>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the league content composition with the captured arguments
    @Override
    public override fun invoke(composer: Composer, changedFlags: Int): Unit {
        // The changedFlags argument is ignored in favour of the stored masks. Only the first mask
        // gets bit 0 set, which is the force bit Compose reads there. For example, a stored
        // changed of 0 becomes 1 and 6 becomes 7. updateChangedFlags then adjusts both masks for
        // the restart.
        RoundRobinLeagueActivity.renderLeagueContent(
            activity, modifier, inviteState, headerState, actionButtonState, leaveDranoRaState, podiumState, onClickPodiumMember, advertisementState, membersState, onClickMemberItem, tableWarningState, tableHeaderState, tableState, onClickTableRow, secondAdvertisementState, matchesState, onClickMatchMemberItem, matchesCurrentLeagueRoundIndex, analyticsState,
            composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), default
        )
    }

}
