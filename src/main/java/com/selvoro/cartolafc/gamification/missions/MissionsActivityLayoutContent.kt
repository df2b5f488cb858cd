/*
 * Renders the missions screen body inside the given padding. It shows an error layout when an
 * error is present, and otherwise the lazy list of missions with an optional loading layout. Up to
 * two dialogs follow, each driven by a boolean flag. MissionsLazyContent builds the list from the
 * same states. Each dialog closes through a dismiss action that only clears its flag, or through a
 * close action that also records an analytics event. The two dialog checks are independent, so
 * both dialogs can show at once.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ErrorViewModel
import app.rewards.RewardsViewModel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.gamification.missions.missons.view.MissionItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.GamificationAwardRedeemedDialog
import com.selvoro.cartolafc.ui.theme.dialog.MissionStartedDialog

class MissionsActivityLayoutContent(
    private val errorState: State<ErrorViewModel?>,
    private val loadingState: State<Boolean>,
    private val missionsStartedDialogState: MutableState<Boolean>,
    private val awardRedeemedDialogState: MutableState<Boolean>,
    private val rewardsState: State<RewardsViewModel?>,
    private val lastUpdateState: State<String?>,
    private val renviLin: State<List<MissionItemViewModel>?>,
    private val activity: MissionsActivity,
    private val participationState: State<Boolean>,
    private val redeemedState: State<Boolean>,
    private val feedbackSentState: MutableState<Boolean?>,
    private val rulesText: String?
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // An error takes precedence: when errorState holds a value, neither the list nor the
        // loading layout is composed. ErrorLayout returns Unit, so the run branch executes only
        // when the error is null.
        errorState.value?.let { errorViewModel ->
            ErrorLayout(error = errorViewModel)
        } ?: run {
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = MissionsLazyContent(
                    rewardsState = rewardsState,
                    lastUpdateState = lastUpdateState,
                    renviLin = renviLin,
                    activity = activity,
                    participationState = participationState,
                    missionsStartedDialogState = missionsStartedDialogState,
                    redeemedState = redeemedState,
                    awardRedeemedDialogState = awardRedeemedDialogState,
                    feedbackSentState = feedbackSentState,
                    rulesText = rulesText,
                ),
            )                        // missions content
            // The loading layout is emitted in addition to the list, so the list stays composed
            // while loading is true.
            if (loadingState.value) {
                LoadingLayout()
            }
        }

        // The dialogs sit outside the error branch, so they can appear while the error layout is
        // shown too.
        if (missionsStartedDialogState.value) {
            // Because it is keyed on the state object, the dismiss action is reused across
            // recompositions while the same MutableState is passed, whereas the close action is
            // rebuilt on every composition.
            val dismissDialog = remember(missionsStartedDialogState) {
                MissionStartedDismissAction(
                    missionsStartedDialogState = missionsStartedDialogState
                )
            }
            MissionStartedDialog(
                onDismissRequest = dismissDialog,
                onClickFirstButton = MissionStartedCloseAction(activity, missionsStartedDialogState),
            )
        }

        if (awardRedeemedDialogState.value) {
            val dismissDialog = remember(awardRedeemedDialogState) {
                AwardRedeemedDismissAction(awardRedeemedDialogState = awardRedeemedDialogState)
            }
            GamificationAwardRedeemedDialog(
                onDismissRequest = dismissDialog,
                onClickFirstButton = AwardRedeemedCloseAction(
                    awardRedeemedDialogState,
                    activity
                ),
            )
        }

    }
}
