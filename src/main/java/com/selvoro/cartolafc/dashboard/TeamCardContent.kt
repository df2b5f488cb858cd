/*
 * Renders one team card as a lazy-list item with 16dp horizontal padding, forwarding the card data
 * and an optional TeamCardView to TeamCardLayout.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.teamcard.view.DashboardTeamCard
import com.selvoro.cartolafc.dashboard.teamcard.view.TeamCardLayout
import com.selvoro.cartolafc.dashboard.teamcard.view.TeamCardView

internal class TeamCardContent(
    private val teamCard: DashboardTeamCard,
    private val teamCardClickListener: TeamCardView?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The listener may be null and is passed through as is; how the card behaves without one
        // is left to TeamCardLayout.
        TeamCardLayout(
            modifier = Modifier.padding(horizontal = 16.dp),
            teamCard = teamCard,
            teamCardView = teamCardClickListener
        )
    }
}
