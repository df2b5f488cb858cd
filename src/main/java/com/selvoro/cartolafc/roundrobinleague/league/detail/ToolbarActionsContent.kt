/*
 * Draws the toolbar's right-hand buttons inside the given row. The share button is always drawn,
 * and the settings button is drawn only when settings are non-null. Both click handlers get the
 * same analytics state, and FenviMexClickAction reads the key from it only when clicked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.roundrobin.RoundRobinSettings
import analytics6.LeagueAnalyticsKey

@Suppress("LocalVariableName", "FunctionName", "PrivatePropertyName")
internal class ToolbarActionsContent(
    private val settingsState: State<RoundRobinSettings?>,
    private val activity: RoundRobinLeagueActivity,
    private val analyticsState: State<LeagueAnalyticsKey?>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) =
        with(rowScope) {
            // The share button does not depend on settings, so it shows even when they are null.
            IconButton(
                onClick = ShareLeagueClickAction(activity, analyticsState),
                content = shareLeagueIcon
            )
            //  Button League Settings
            settingsState.value?.run {
                // Inside run, this is the non-null settings value, passed as the state
                // FenviMexClickAction reads the league's slug and id from.
                IconButton(
                    onClick = FenviMexClickAction(activity, this, analyticsState),
                    content = fenviMexIcon
                )
            }
        }
}
