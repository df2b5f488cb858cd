/*
 * Composable entry for the classic league screen. It creates one scaffold state and installs a
 * message handler bound to it. It then hands the activity's layout every presenter stream
 * converted to Compose state, plus the click callbacks. The scaffold state is the shared hub:
 * snackbars from the message handler, the lineup status click and the beta label click all go to
 * the same scaffold the layout receives.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.selvoro.cartolafc.extensions.observeAsComposeState

@Composable
internal fun LordeTiaActivityOnCreate21(activity: LordeTiaActivity) {
    // Remembered, so recomposition keeps the same scaffold state instead of creating a new one.
    val scaffoldState = rememberScaffoldState()

    // This assignment runs on every composition of this function, so the activity's messageHandler
    // is replaced by a fresh instance each time, always bound to the remembered scaffold state.
    activity.messageHandler = LordeTiaActivityOnCreate211(activity, scaffoldState)

    activity.lordeTiaActivityLayout(
        isLoading = activity.loadingPresenter.value.observable.observeAsState(),
        errorFlow = activity.errorPresenter.value.errorObservable.observeAsState(),
        inviteFlow = activity.invitePresenter.value.observable.observeAsState(),
        headerFlow = activity.headerPresenter.value.observable.observeAsState(),
        whoIsInTheLeagueFlow = activity.whoIsInTheLeaguePresenter.value.observable.observeAsState(),
        actionButtonFlow = activity.actionButtonPresenter.value.observable.observeAsState(),
        regulationFlow = activity.regulationPresenter.value.observable.observeAsComposeState(),
        roundOverviewFlow = activity.roundOverviewPresenter.value.observable.observeAsState(),
        highlightFlow = activity.highlightPresenter.value.observable.observeAsState(),
        sortFlow = activity.sortPresenter.value.observable.observeAsState(),
        onDeleteEvent = activity.teamPresenter.value.deleteEventObservable().observeAsState(),
        closeLeagueTeamEvent = activity.teamPresenter.value.closeEventObservable().observeAsState(),
        rankingTypeState = activity.rankingTypeState,
        partialWarningFlow = activity.partialWarningPresenter.value.observable.observeAsState(),
        stickyAdFlow = activity.stickyAdPresenter.value.stickyAdObservable().observeAsState(),
        settingsFlow = activity.settingsPresenter.value.observable.observeAsState(),
        onRoundOverviewShare = LordeTiaActivityOnCreate212(activity),
        onRoundOverviewCollapseTracking = LordeTiaActivityOnCreate213(activity),
        onClickLineupStatus = LordeTiaActivityOnClickLineupStatus1(activity, scaffoldState),
        onClickBetaLabel = LordeTiaActivityOnClickBetaLabel1(activity, scaffoldState),
        scaffoldState = scaffoldState
    )
}
