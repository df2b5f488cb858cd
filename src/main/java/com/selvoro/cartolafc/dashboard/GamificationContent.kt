/*
 * Renders one mission card as a lazy-list item, inset 16dp on each side, and reports a tap by
 * calling the listener with the MissionState given at construction.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.gamification.view.GamificationLayout
import com.selvoro.cartolafc.dashboard.gamification.view.MissionState

internal class GamificationContent(
    private val gamificationClickListener: (MissionState) -> Unit,
    private val mission: MissionState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            val defaultModifier = Modifier.padding(horizontal = 16.dp)
            // Clickable is chained after padding, so the 16dp side insets lie outside the tap
            // area; the lambda captures mission, so every tap reports that same state.
            val missionModifier = defaultModifier.clickable(
                onClick = { gamificationClickListener(mission) }
            )
            GamificationLayout(
                modifier = missionModifier,
                item = mission
            )
        }
    }
}
