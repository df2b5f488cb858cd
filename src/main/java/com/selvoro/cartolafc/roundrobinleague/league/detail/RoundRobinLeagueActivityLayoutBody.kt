/*
 * Builds the league detail body from many state holders. An optional leave-league confirmation
 * dialog comes first; its three callbacks all clear the MutableState that drives it. Next, either
 * the error is handed to the activity, or the padded league content is drawn with a loading dialog
 * and a league-ended dialog. Every `.value` read here happens during composition, so a change in
 * any of those states recomposes this body.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.selvoro.cartolafc.dialog.roundrobin.endleague.RoundRobinEndDranoRaLayout
import com.selvoro.cartolafc.dialog.roundrobin.endleague.RoundRobinEndLeagueViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinLeagueTableHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.table.RoundRobinTableItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaLayout
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LoadingDialogLayout
import app.error.ErrorViewModel
import league.viewmodel.RoundRobinLeagueMembersViewModel
import roundrobin.league.RoundRobinLeagueMatchesViewModel
import roundrobin.podium.RoundRobinLeaguePodiumViewModel
import analytics6.LeagueAnalyticsKey

/**
 * Nullable view-model states stand for "nothing to show": each block below is skipped while its
 * value is null.
 */
@Composable
internal fun RoundRobinLeagueActivityLayoutBody(
    innerPadding: PaddingValues,
    inviteState: State<RoundRobinLeagueInviteViewModel?>,
    headerState: State<RoundRobinLeagueHeaderViewModel?>,
    actionButtonState: State<ActionButtonState>,
    leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    tableHeaderState: State<RoundRobinLeagueTableHeaderViewModel?>,
    podiumState: State<RoundRobinLeaguePodiumViewModel?>,
    onClickPodiumMember: (Int) -> Unit,
    advertisementState: State<AdvertisementViewModel?>,
    membersState: State<RoundRobinLeagueMembersViewModel?>,
    onClickMemberItem: (Int) -> Unit,
    tableWarningState: State<String>,
    tableState: State<List<RoundRobinTableItemViewModel>>,
    onClickTableRow: (Int) -> Unit,
    secondAdvertisementState: State<AdvertisementViewModel?>,
    matchesState: State<RoundRobinLeagueMatchesViewModel?>,
    onClickMatchMemberItem: (Int) -> Unit,
    matchesCurrentLeagueRoundIndex: State<Int>,
    analyticsState: State<LeagueAnalyticsKey?>,
    loadingState: State<Boolean?>,
    endedDialogState: State<RoundRobinEndLeagueViewModel?>,
    errorState: State<ErrorViewModel?>,
    activity: RoundRobinLeagueActivity
) {
    // Confirm clears the state before calling onLeaveLeagueConfirm. It passes the captured
    // dialogViewModel, so the activity still gets the view model after the state is null.
    leaveDranoRaState.value?.let { dialogViewModel ->
        LeaveDranoRaLayout(
            viewModel = dialogViewModel,
            onDismissRequest = {
                leaveDranoRaState.value = null
            },
            onConfirmClick = {
                leaveDranoRaState.value = null
                activity.onLeaveLeagueConfirm(dialogViewModel)
            },
            onCancelClick = {
                leaveDranoRaState.value = null
            },
        )
    }

    // showError is called from composition, so it runs again on each recomposition while an error
    // is held. The branch after the elvis operator runs when errorState holds null.
    errorState.value?.let { viewModel ->
        activity.showError(viewModel)
    } ?: run {
        // The content gets the same MutableState that drives the leave dialog above, so setting it
        // from inside the content opens that dialog. The loading, ended and error states are not
        // passed on.
        activity.RoundRobinLeagueContent(
            modifier = Modifier.padding(innerPadding),
            inviteState = inviteState,
            headerState = headerState,
            actionButtonState = actionButtonState,
            leaveDranoRaState = leaveDranoRaState,
            podiumState = podiumState,
            onClickPodiumMember = onClickPodiumMember,
            advertisementState = advertisementState,
            membersState = membersState,
            onClickMemberItem = onClickMemberItem,
            tableWarningState = tableWarningState,
            tableHeaderState = tableHeaderState,
            tableState = tableState,
            onClickTableRow = onClickTableRow,
            secondAdvertisementState = secondAdvertisementState,
            matchesState = matchesState,
            onClickMatchMemberItem = onClickMatchMemberItem,
            matchesCurrentLeagueRoundIndex = matchesCurrentLeagueRoundIndex,
            analyticsState = analyticsState
        )
        // The loading dialog shows unless loading is explicitly false
        if (loadingState.value != false) {
            LoadingDialogLayout("Carregando...")
        }
        // Nothing in this body clears endedDialogState, so the dialog stays until that state's
        // value becomes null.
        endedDialogState.value?.let {
            // The four actions are bound as references to the activity's onEndLeague handlers, so
            // each button goes straight to the activity.
            RoundRobinEndDranoRaLayout(
                leagueEndedState = it,
                leaveLeagueState = activity::onEndLeagueLeave,
                continueLeagueState = activity::onEndLeagueStay,
                seeResultState = activity::onEndLeagueDetails,
                closeState = activity::onEndLeagueClose,
            )
        }
    }
}
