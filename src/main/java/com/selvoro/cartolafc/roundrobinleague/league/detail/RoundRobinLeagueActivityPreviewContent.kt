/*
 * Lets the activity be used as a receiver and calls its no-argument
 * RoundRobinLeagueActivityLayout.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.Composable

internal class RoundRobinLeagueActivityPreviewContent {

    @Composable
    operator fun invoke(activity: RoundRobinLeagueActivity) = with(activity) {
        RoundRobinLeagueActivityLayout()
    }
}
