/*
 * Holds every state and the rules text that the activity's missions layout needs. When invoked
 * during composition, it passes them unchanged to activity.MissionsActivityLayout. The states are
 * held by reference, so the layout reads their current values at each composition rather than
 * values fixed at construction.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.error.ErrorViewModel
import app.rewards.RewardsViewModel
import com.selvoro.cartolafc.gamification.missions.missons.view.MissionItemViewModel

/**
 * The feedback-sent, mission-started and award-redeemed states are mutable so the layout can write
 * to them; the others are read-only here.
 */
class MissionsActivityLayoutCall(
    private val activity: MissionsActivity,
    private val errorState: State<ErrorViewModel?>,
    private val loadingState: State<Boolean>,
    private val rewardsState: State<RewardsViewModel?>,
    private val renviLin: State<List<MissionItemViewModel>?>,
    private val participationState: State<Boolean>,
    private val redeemedState: State<Boolean>,
    private val lastUpdateState: State<String?>,
    private val feedbackSentState: MutableState<Boolean?>,
    private val missionsStartedDialogState: MutableState<Boolean>,
    private val awardRedeemedDialogState: MutableState<Boolean>,
    private val rulesText: String?,
) {
    @Composable
    operator fun invoke() {
        activity.MissionsActivityLayout(
            errorState = errorState,
            loadingState = loadingState,
            rewardsState = rewardsState,
            renviLin = renviLin,
            participationState = participationState,
            redeemedState = redeemedState,
            lastUpdateState = lastUpdateState,
            feedbackSentState = feedbackSentState,
            missionsStartedDialogState = missionsStartedDialogState,
            awardRedeemedDialogState = awardRedeemedDialogState,
            rulesText = rulesText,
        )
    }
}
