/*
 * Passes the screen's states and click callbacks unchanged to
 * activity.RoundRobinLeagueActivityLayout. It adds nothing but the call. Several of its types
 * differ from the ones the body composable takes: loadingState is a non-null Boolean, while
 * actionButtonState, tableWarningState, tableState and matchesCurrentLeagueRoundIndex are
 * nullable. It also carries scaffoldState and settingsState, which the body has no parameters for.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import app.error.ErrorViewModel
import league.viewmodel.RoundRobinLeagueMembersViewModel
import roundrobin.league.RoundRobinLeagueMatchesViewModel
import roundrobin.podium.RoundRobinLeaguePodiumViewModel
import analytics6.LeagueAnalyticsKey
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel
import com.selvoro.cartolafc.dialog.roundrobin.endleague.RoundRobinEndLeagueViewModel
import settings.RoundRobinLeagueSettings
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

/**
 * Unlike the body, this one takes no innerPadding; a ScaffoldState is passed instead.
 */
@Composable
internal fun RoundRobinLeagueActivityLayoutScaffold(
    activity: RoundRobinLeagueActivity,
    analyticsState: State<LeagueAnalyticsKey?>,
    scaffoldState: ScaffoldState,
    errorState: State<ErrorViewModel?>,
    loadingState: State<Boolean>,
    inviteState: State<RoundRobinLeagueInviteViewModel?>,
    headerState: State<RoundRobinLeagueHeaderViewModel?>,
    settingsState: State<RoundRobinLeagueSettings?>,
    actionButtonState: State<ActionButtonState?>,
    leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    podiumState: State<RoundRobinLeaguePodiumViewModel?>,
    onClickPodiumMember: (Int) -> Unit,
    advertisementState: State<AdvertisementViewModel?>,
    membersState: State<RoundRobinLeagueMembersViewModel?>,
    onClickMemberItem: (Int) -> Unit,
    tableWarningState: State<String?>,
    tableHeaderState: State<RoundRobinLeagueTableHeaderViewModel?>,
    tableState: State<List<RoundRobinTableItemViewModel>?>,
    onClickTableRow: (Int) -> Unit,
    secondAdvertisementState: State<AdvertisementViewModel?>,
    matchesState: State<RoundRobinLeagueMatchesViewModel?>,
    onClickMatchMemberItem: (Int) -> Unit,
    matchesCurrentLeagueRoundIndex: State<Int?>,
    endedDialogState: State<RoundRobinEndLeagueViewModel?>,
) {
    // The arguments are positional, so their order must match the receiver function's parameters.
    // The four (Int) -> Unit callbacks share one type, as do the two advertisement states, so
    // swapping any pair would still compile and send clicks or ads to the wrong section.
    activity.RoundRobinLeagueActivityLayout(
        analyticsState,
        scaffoldState,
        errorState,
        loadingState,
        inviteState,
        headerState,
        settingsState,
        actionButtonState,
        leaveDranoRaState,
        podiumState,
        onClickPodiumMember,
        advertisementState,
        membersState,
        onClickMemberItem,
        tableWarningState,
        tableHeaderState,
        tableState,
        onClickTableRow,
        secondAdvertisementState,
        matchesState,
        onClickMatchMemberItem,
        matchesCurrentLeagueRoundIndex,
        endedDialogState,
    )
}
