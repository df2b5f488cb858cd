/*
 * Composes the activity's reward layout with the modifier fixed at construction, reused on every
 * invocation.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RewardLayoutCall(
    private val activity: MissionsActivity,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        activity.RewardLayout(
            modifier = modifier
        )
    }
}
