/*
 * Builds the league screen's orange toolbar: a back button on the left, the fixed title "Liga",
 * and the share and settings buttons from ToolbarActionsContent on the right.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.roundrobin.RoundRobinSettings
import analytics6.LeagueAnalyticsKey
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar

@Suppress("unused")
internal class LeagueToolbarContent(
    private val activity: RoundRobinLeagueActivity,
    private val settingsState: State<RoundRobinSettings?>,
    private val analyticsState: State<LeagueAnalyticsKey?>
) {

    /**
     * The right slot's lambda passes its own receiver on, because ToolbarActionsContent needs a
     * RowScope.
     */
    @Composable
    operator fun invoke() = ElravexOrangeToolbar(
        leftClickAction = LeagueBackClickAction(activity),
        headerTitle = "Liga",
        rightActionContent = { ToolbarActionsContent(settingsState, activity, analyticsState)(this) }
    )
}
