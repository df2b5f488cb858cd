/*
 * Builds the rows of the missions lazy list from the current state values: a participation header,
 * an optional last-update line, one row per mission with its index, and the rules-and-info
 * section. Nothing is added unless rewards are loaded, so a null rewards value gives an empty list
 * with no rules section.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.rewards.RewardsViewModel
import com.selvoro.cartolafc.gamification.missions.missons.view.MissionItemLayout
import com.selvoro.cartolafc.gamification.missions.missons.view.MissionItemViewModel
import com.selvoro.cartolafc.gamification.missions.rulesandinfos.view.RulesAndInfoLayout

class MissionsLazyContent(
    private val rewardsState: State<RewardsViewModel?>,
    private val lastUpdateState: State<String?>,
    private val renviLin: State<List<MissionItemViewModel>?>,
    private val activity: MissionsActivity,
    private val participationState: State<Boolean>,
    private val missionsStartedDialogState: MutableState<Boolean>,
    private val redeemedState: State<Boolean>,
    private val awardRedeemedDialogState: MutableState<Boolean>,
    private val feedbackSentState: MutableState<Boolean?>,
    private val rulesText: String?
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        rewardsState.value?.let { rewardsViewModel ->
            val lastUpdate = lastUpdateState.value
            // Both values are read once while the list content is built, not inside the item
            // lambdas.
            val missions = renviLin.value
            scope.item {
                ParticipationHeader(
                    activity = activity,
                    participationState = participationState,
                    missionsStartedDialogState = missionsStartedDialogState,
                    redeemedState = redeemedState,
                    rewards = rewardsViewModel,
                    awardRedeemedDialogState = awardRedeemedDialogState,
                    feedbackSentState = feedbackSentState,
                )
            }

            lastUpdate?.let {
                scope.item {
                    LastUpdateText(
                        lastUpdate = it,
                    )
                }
            }

            // A null mission list adds no rows, and an empty one adds none either; the rules
            // section still follows in both cases.
            missions?.let {
                scope.itemsIndexed(
                    items = missions
                ) { index, item ->
                    MissionItemLayout(
                        index = index,
                        item = item
                    )
                }
            }

            scope.item {
                // When rulesText is null, RulesAndInfoLayout is called without it, so its own
                // default applies instead of a null argument.
                if (rulesText != null) RulesAndInfoLayout(rulesText = rulesText) else RulesAndInfoLayout()
            }

        }

    }

}
